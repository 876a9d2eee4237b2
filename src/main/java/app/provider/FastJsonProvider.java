package app.provider;

import com.alibaba.fastjson.serializer.SerializerFeature;

import app.serializer.ToolbarConfig;
import app.jsonconfig.SerializerConfig;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

import javax.ws.rs.Consumes;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.StreamingOutput;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.MessageBodyWriter;
import javax.ws.rs.ext.Provider;

/**
 * The wildcards register this provider for every media type, for both reading and writing.
 */
@Consumes(MediaType.WILDCARD)
@Produces(MediaType.WILDCARD)
@Provider
public class FastJsonProvider implements MessageBodyReader<Object>, MessageBodyWriter<Object> {
    /**
     * The array fields are final, but their elements can still be reassigned by any caller.
     */
    public final static Class<?>[] writerTypes = {InputStream.class, OutputStream.class, Writer.class,
            StreamingOutput.class, Response.class};
    public final static Class<?>[] readerTypes = {InputStream.class, Reader.class};
    /**
     * The deprecated fields are still public. serializerConfig is the non-deprecated setting.
     */
    @Deprecated
    public Charset charset = Charset.forName("UTF-8");
    @Deprecated
    public SerializerFeature[] serializerFeatures = {};
    @Deprecated
    public ToolbarConfig[] valueFilters = {};
    /**
     * Each provider instance gets its own SerializerConfig.
     */
    public SerializerConfig serializerConfig = new SerializerConfig();
    public Class<?>[] readableClasses = null;
}
