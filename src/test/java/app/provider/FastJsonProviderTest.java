/*
 * Checks FastJsonProvider as a JAX-RS body reader and writer, and that Jersey finds it on its own.
 * The round trip writes a Bean whose doc field is a springfox Json, serialized by the registered
 * JsonSerializer as a nested object. It then reads the bytes back into Back, where doc becomes a
 * fastjson JSONObject.
 */
package app.provider;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSONObject;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import org.junit.Test;
import serializer.JsonSerializer;
import springfox.documentation.spring.web.json.Json;

public class FastJsonProviderTest {
    public static class Bean { public String name; public Json doc; }
    public static class Back { public String name; public JSONObject doc; }

    @Test
    public void writesAndReadsBean() throws Exception {
        FastJsonProvider p = new FastJsonProvider();
        // Registers JsonSerializer for Json, so the doc field comes out as an object, as the
        // expected text shows.
        p.serializerConfig.getSerializeConfig().put(Json.class, JsonSerializer.INSTANCE);
        Bean b = new Bean();
        b.name = "a";
        b.doc = new Json("{\"k\":1}");
        MediaType json = MediaType.APPLICATION_JSON_TYPE;
        assertTrue(p.isWriteable(Bean.class, Bean.class, null, json));
        // The provider must refuse plain text, so it only claims JSON media types.
        assertFalse(p.isWriteable(Bean.class, Bean.class, null, MediaType.TEXT_PLAIN_TYPE));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        p.writeTo(b, Bean.class, Bean.class, null, json, null, out);
        assertEquals("{\"doc\":{\"k\":1},\"name\":\"a\"}", out.toString("UTF-8"));
        Back back = (Back) p.readFrom((Class) Back.class, Back.class, null, json, null, new ByteArrayInputStream(out.toByteArray()));
        assertEquals("a", back.name);
        assertEquals(1, back.doc.getIntValue("k"));
    }

    /** A Jersey client gets FastJsonProvider through META-INF/services, with nothing registered by hand. */
    @Test
    public void jerseyClientFindsProvider() {
        boolean[] found = {false};
        // The filter records whether the client's configuration has the provider and then aborts
        // with a 204 response, so no request leaves the machine.
        ClientBuilder.newClient().register((ClientRequestFilter) ctx -> {
            found[0] = ctx.getConfiguration().isRegistered(FastJsonProvider.class);
            ctx.abortWith(Response.noContent().build());
        }).target("http://127.0.0.1/").request().get();
        assertTrue(found[0]);
    }
}
