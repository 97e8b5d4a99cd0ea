package unnamed;

import com.google.gson.JsonParseException;
import com.google.inject.Inject;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Stores an object of the cache as the JSON text of its entry, through {@link JsonSetup}.
 */
public class DefaultObjectSerializer implements ObjectSerializer {

    private final JsonSetup jsonSetup;

    @Inject
    public DefaultObjectSerializer(JsonSetup jsonSetup) {
        this.jsonSetup = jsonSetup;
    }

    @Override
    public void write(Object data, String id, FileCache cache) throws IOException {
        cache.writeString(id, jsonSetup.getGson().toJson(data));
    }

    /**
     * @throws ResolutionException when the entry's text isn't the JSON of the given type
     */
    @Override
    public <T> T read(Type type, String id, FileCache cache) throws IOException, ResolutionException {
        String json = cache.readString(id);
        try {
            return jsonSetup.getGson().fromJson(json, type);
        } catch (JsonParseException e) {
            throw new ResolutionException("Can't read cache entry " + id, e);
        }
    }
}
