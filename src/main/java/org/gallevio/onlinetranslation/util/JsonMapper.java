/*
 * Turns JSON text into objects of a given class through one shared Jackson ObjectMapper that skips
 * unknown properties. The mapper is built only inside the private constructor, so getInstance must
 * run once before the static fromJson is used. Parse and mapping failures are logged and yield
 * null rather than throwing.
 */
package org.gallevio.onlinetranslation.util;

import android.util.Log;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;

public class JsonMapper {

    private final String tag = JsonMapper.class.getSimpleName();
    /**
     * Shared by every call and created at most once, by the first constructor call.
     */
    private static ObjectMapper mapper = null;

    private static JsonMapper instance = null;

    private JsonMapper() {
        super();
        if (mapper == null) {
            mapper = new ObjectMapper();
            mapper.getSerializationConfig().setSerializationInclusion(
                    JsonSerialize.Inclusion.ALWAYS);
            // Unknown fields in the input are skipped instead of failing the whole mapping.
            mapper.getDeserializationConfig().set(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES,
                    false);
        }
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        T obj = null;
        try {
            obj = mapper.readValue(json, cls);
        } catch (JsonParseException e) {
            e.printStackTrace();
            Log.i("Gallevio", e.getMessage());
            // Retry once with escaped colons unescaped
            if (e.getMessage().contains("Unrecognized character escape '\ufe55'")) {
                // The retry turns each backslash-colon pair, and each backslash followed by the
                // character named in the error message, into a plain colon; if the retry also
                // fails, obj stays null.
                String bodyStr2 = json.replace("\\:", ":")
                        .replace("\\\ufe55", ":");
                try {
                    obj = mapper.readValue(bodyStr2, cls);
                } catch (Exception e2) {

                }
            }
        } catch (JsonMappingException e) {
            e.printStackTrace();
            Log.i("Gallevio", e.getMessage());
        } catch (IOException e) {
            Log.i("Gallevio", e.getMessage());
            e.printStackTrace();
        }
        // Null whenever any branch above failed.
        return obj;

    }

    public static JsonMapper getInstance() {
        // Double-checked locking: the inner test stops two threads that both saw null from each
        // building an instance.
        if (instance == null) {
            synchronized (JsonMapper.class) {
                if (instance == null) {
                    instance = new JsonMapper();
                }
            }
        }
        return instance;
    }
}
