package serializer;

import g0.k0_2;
import g0.v0_2;

import java.io.IOException;
import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

/**
 * Casts object to the springfox Json type, so any other type fails with a ClassCastException. The
 * params, valueType and features arguments are not read.
 */
public class JsonSerializer implements v0_2 {
    public static final JsonSerializer INSTANCE = new JsonSerializer();

    @Override
    public void d(k0_2 generator, Object object, Object params, Type valueType, int features) throws IOException {
        Json json = (Json) object;
        generator.w().write(json.value());
    }
}
