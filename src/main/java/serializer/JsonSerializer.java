/*
 * fastjson serializer that writes a springfox Json wrapper's value straight to the output, so the
 * JSON it holds is embedded as is rather than quoted.
 */
package serializer;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

public class JsonSerializer implements ObjectSerializer {
    public static final JsonSerializer INSTANCE = new JsonSerializer();

    @Override
    public void write(JSONSerializer generator, Object object, Object params, Type valueType, int features) throws IOException {
        // Any other object type fails this cast with a ClassCastException.
        Json json = (Json) object;
        generator.getWriter().write(json.value());
    }
}
