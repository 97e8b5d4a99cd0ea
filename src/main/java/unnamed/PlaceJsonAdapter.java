/*
 * Gson adapter that stores a Place as a JSON object holding only its id. It restores a Place by
 * looking that id up in the PlaceRepository, so the result is whatever instance the repository
 * returns for the key. Serialization always writes the id under "b", and deserialization also
 * accepts it under "key".
 */
package unnamed;

import android.util.Log;

import java.lang.reflect.Type;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.uk.map.PlaceRepository;

public final class PlaceJsonAdapter
        implements JsonDeserializer, JsonSerializer {

    private PlaceRepository placeRepository;

    public PlaceJsonAdapter(PlaceRepository placeRepository) {
        this.placeRepository = placeRepository;
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return deserializePlace(json);
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return serializePlace((Place) src);
    }

    private Place deserializePlace(JsonElement element) {
        JsonObject obj = element.getAsJsonObject();

        // Prefer the "b" property, fall back to "key" when "b" is missing
        String placeKeyProp = "b";
        if (obj.get("b") == null) {
            placeKeyProp = "key";
        }
        // This test fails only when "b" and "key" are both missing, and the name then goes back to
        // "b"; obj.get returns null, and the getAsString call below throws NullPointerException.
        if (obj.get(placeKeyProp) == null) {
            placeKeyProp = "b";
        }
        Log.v("eltemps-app", "deserialize place from " + obj + " with placeKeyProp=" + placeKeyProp);

        Place place = placeRepository.getPlace(obj.get(placeKeyProp).getAsString());
        Log.v("eltemps-app", "deserialize place from " + element + ":" + place);
        return place;
    }

    private static JsonObject serializePlace(Place place) {
        JsonObject object = new JsonObject();
        // Only the id is written; every other field is rebuilt from the repository on read.
        object.addProperty("b", place.getId());
        return object;
    }
}
