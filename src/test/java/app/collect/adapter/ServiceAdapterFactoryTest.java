/*
 * Checks that a ServiceAdapterFactory can supply Retrofit's call adapter and converter. A local
 * HTTP server returns one JSON item, and a service method that returns Item directly, not a Call,
 * gets it parsed by fastjson. The test's Retrofit factories forward each lookup to FACTORY with
 * the raw type of the method's return type.
 */
package app.collect.adapter;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.GET;

public class ServiceAdapterFactoryTest {
    public static class Item { public String name; public int qty; }
    interface Api { @GET("item") Item item(); }

    /** Calls return the body at once; bodies are read with fastjson. */
    static final ServiceAdapterFactory FACTORY = new ServiceAdapterFactory() {
        // Returns the body of a synchronous execute, so the service method blocks and gives back
        // the parsed object; any exception while executing is rethrown as a RuntimeException.
        public CallAdapter createCallAdapter(Retrofit client, Class type) {
            return new CallAdapter<Object, Object>() {
                public Type responseType() { return type; }
                public Object adapt(Call<Object> call) {
                    try { return call.execute().body(); } catch (Exception e) { throw new RuntimeException(e); }
                }
            };
        }
        public Converter createConverter(Retrofit source, Class type) {
            // The whole body is read as a string and handed to fastjson with the raw class, so
            // type arguments of a generic return type do not reach the parser.
            return (Converter<ResponseBody, Object>) body -> JSON.parseObject(body.string(), type);
        }
    };

    @Test
    public void callsThroughFactory() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the base URL is built.
        HttpServer srv = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        srv.createContext("/item", x -> {
            byte[] r = "{\"name\":\"gauze\",\"qty\":3}".getBytes("UTF-8");
            x.sendResponseHeaders(200, r.length);
            x.getResponseBody().write(r);
            x.close();
        });
        srv.start();
        Retrofit rf = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + srv.getAddress().getPort() + "/")
                .addCallAdapterFactory(new CallAdapter.Factory() {
                    public CallAdapter<?, ?> get(Type t, Annotation[] a, Retrofit r) { return FACTORY.createCallAdapter(r, getRawType(t)); }
                })
                .addConverterFactory(new Converter.Factory() {
                    public Converter<ResponseBody, ?> responseBodyConverter(Type t, Annotation[] a, Retrofit r) { return FACTORY.createConverter(r, getRawType(t)); }
                })
                .build();
        Item item = rf.create(Api.class).item();
        // The item is already fetched when the server stops, because the adapter executes the call
        // synchronously.
        srv.stop(0);
        assertEquals("gauze", item.name);
        assertEquals(3, item.qty);
    }
}
