/*
 * Plugs fastjson into JAX-RS as a reader and writer for JSON entity bodies. The runtime first asks
 * isReadable or isWriteable, both of which go through accepts. Only after that does it call
 * readFrom or writeTo, which parse or serialize with the charset, configs, filters and features
 * held in serializerConfig.
 */
package app.provider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.alibaba.fastjson.support.config.FastJsonConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import javax.ws.rs.Consumes;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.StreamingOutput;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.MessageBodyWriter;
import javax.ws.rs.ext.Provider;

@Consumes(MediaType.WILDCARD)
@Produces(MediaType.WILDCARD)
@Provider
public class FastJsonProvider implements MessageBodyReader<Object>, MessageBodyWriter<Object> {
    /**
     * These are the types the provider refuses to write, so raw streams, writers, streaming output
     * and Response objects are left to other providers.
     */
    public final static Class<?>[] writerTypes = {InputStream.class, OutputStream.class, Writer.class,
            StreamingOutput.class, Response.class};
    public final static Class<?>[] readerTypes = {InputStream.class, Reader.class};
    @Deprecated
    public Charset charset = Charset.forName("UTF-8");
    @Deprecated
    public SerializerFeature[] serializerFeatures = {};
    @Deprecated
    public ValueFilter[] valueFilters = {};
    public FastJsonConfig serializerConfig = new FastJsonConfig();
    /**
     * Null allows every type that is not excluded; when set, both reading and writing accept only
     * subtypes of the listed classes.
     */
    public Class<?>[] readableClasses = null;

    public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        return accepts(type, mediaType, readerTypes);
    }

    public Object readFrom(Class<Object> type, Type genericType, Annotation[] annotations, MediaType mediaType,
            MultivaluedMap<String, String> httpHeaders, InputStream entityStream) throws IOException {
        // genericType is passed rather than type, so declared element types such as List<Item>
        // survive parsing.
        return JSON.parseObject(entityStream, serializerConfig.getCharset(), genericType, serializerConfig.getParserConfig(),
                serializerConfig.getParseProcess(), JSON.DEFAULT_PARSER_FEATURE, serializerConfig.getFeatures());
    }

    public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        return accepts(type, mediaType, writerTypes);
    }

    public long getSize(Object object, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // -1 tells JAX-RS that the length is not known in advance.
        return -1;
    }

    public void writeTo(Object object, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
            MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream) throws IOException {
        JSON.writeJSONString(entityStream, serializerConfig.getCharset(), object, serializerConfig.getSerializeConfig(),
                serializerConfig.getSerializeFilters(), serializerConfig.getDateFormat(), JSON.DEFAULT_GENERATE_FEATURE,
                serializerConfig.getSerializerFeatures());
    }

    private boolean accepts(Class<?> type, MediaType mediaType, Class<?>[] excluded) {
        // A null media type passes. Otherwise the subtype must end in json, ignoring case, so
        // application/json and application/problem+json pass but text/plain fails.
        if (mediaType != null && !mediaType.getSubtype().toLowerCase().endsWith("json")) return false;
        for (Class<?> c : excluded) if (c.isAssignableFrom(type)) return false;
        if (readableClasses == null) return true;
        // For example, with readableClasses set to {Number.class}, an Integer body is accepted and
        // a String body is rejected.
        for (Class<?> c : readableClasses) if (c.isAssignableFrom(type)) return true;
        return false;
    }
}
