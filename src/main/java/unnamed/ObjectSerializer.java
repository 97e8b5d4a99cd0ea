/*
 * Contract for turning objects into cache entries and back, given the entry id and the FileCache
 * that stores the entry.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public interface ObjectSerializer {

    void write(Object data, String id, FileCache cache) throws IOException;

    <T> T read(Type clazz, String id, FileCache cache)
            throws IOException, ResolutionException;

}
