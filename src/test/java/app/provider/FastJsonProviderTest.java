package app.provider;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSONObject;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import javax.ws.rs.core.Configuration;
import javax.ws.rs.core.FeatureContext;
import javax.ws.rs.core.MediaType;
import org.junit.Test;
import serializer.JsonSerializer;
import springfox.documentation.spring.web.json.Json;

public class FastJsonProviderTest {
    public static class Bean { public String name; public Json doc; }
    public static class Back { public String name; public JSONObject doc; }

    @Test
    public void writesAndReadsBean() throws Exception {
        FastJsonProvider p = new FastJsonProvider();
        p.serializerConfig.getSerializeConfig().put(Json.class, JsonSerializer.INSTANCE);
        Bean b = new Bean();
        b.name = "a";
        b.doc = new Json("{\"k\":1}");
        MediaType json = MediaType.APPLICATION_JSON_TYPE;
        assertTrue(p.isWriteable(Bean.class, Bean.class, null, json));
        assertFalse(p.isWriteable(Bean.class, Bean.class, null, MediaType.TEXT_PLAIN_TYPE));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        p.writeTo(b, Bean.class, Bean.class, null, json, null, out);
        assertEquals("{\"doc\":{\"k\":1},\"name\":\"a\"}", out.toString("UTF-8"));
        Back back = (Back) p.readFrom((Class) Back.class, Back.class, null, json, null, new ByteArrayInputStream(out.toByteArray()));
        assertEquals("a", back.name);
        assertEquals(1, back.doc.getIntValue("k"));
    }

    @Test
    public void autoDiscoverableRegistersProvider() {
        List<Object> registered = new ArrayList<>();
        Configuration conf = (Configuration) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Configuration.class}, (o, m, a) -> registered.contains(a[0]));
        FeatureContext ctx = (FeatureContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FeatureContext.class}, (o, m, a) -> {
                    if (m.getName().equals("getConfiguration")) return conf;
                    registered.add(a[0]);
                    return o;
                });
        new PriorityAutoDiscoverable().configure(ctx);
        new PriorityAutoDiscoverable().configure(ctx);
        assertEquals(1, registered.size());
        assertEquals(FastJsonProvider.class, registered.get(0));
    }
}
