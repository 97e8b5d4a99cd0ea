/*
 * Gson adapter that turns an Android Location into a flat JSON object and back. serialize writes
 * provider, time, latitude and longitude, then for altitude, speed, bearing and accuracy both a
 * has-flag and the raw value; deserialize rebuilds a Location from those same keys. The flags let
 * a round trip leave an unset optional value unset, because calling a Location setter marks that
 * value as present.
 */
package unnamed;

import android.location.Location;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

final class LocationTypeAdapter
		implements

		JsonDeserializer,
		JsonSerializer
{
	final JsonSetup delegate;

	
	private LocationTypeAdapter(JsonSetup owner)
	{
		delegate = owner;
	}

	/**
	 * Package-level entry point; the byte argument is ignored and only routes to the private
	 * constructor.
	 */
	LocationTypeAdapter(JsonSetup owner, byte ignored)
	{
		this(owner);
	}

	public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context)
	{
		return parseLocation(json);
	}

	@Override
	public final JsonElement serialize(Object object, Type type, JsonSerializationContext context)
	{
		return toJsonObject((Location)object);
	}

	/**
	 * Each optional value is written from its getter whatever its flag says, so a Location without
	 * altitude still gets an "altitude" entry next to "hasAltitude": false.
	 */
	private static JsonElement toJsonObject(Location location)
	{
		JsonObject object = new JsonObject();

		object.addProperty("provider", location.getProvider());
		object.addProperty("time", location.getTime());
		object.addProperty("latitude", location.getLatitude());
		object.addProperty("longitude", location.getLongitude());

		object.addProperty("hasAltitude", location.hasAltitude());
		object.addProperty("altitude", location.getAltitude());

		object.addProperty("hasSpeed", location.hasSpeed());
		object.addProperty("speed", location.getSpeed());

		object.addProperty("hasBearing", location.hasBearing());	
		object.addProperty("bearing", location.getBearing());

		object.addProperty("hasAccuracy", location.hasAccuracy());
		object.addProperty("accuracy", location.getAccuracy());

		return object;
	}

	private static Location parseLocation(JsonElement json)
	{
		// Throws if json is not an object, or if provider, time, latitude or longitude is missing,
		// because map.get then returns null.
		JsonObject map = json.getAsJsonObject();

		// Reads exactly the keys written by toJsonObject. Each value is applied through its setter
		// only when its has-flag is true or absent.
		Location location = new Location(map.get("provider").getAsString());

		location.setTime(map.get("time").getAsLong());
		location.setLatitude(map.get("latitude").getAsDouble());
		location.setLongitude(map.get("longitude").getAsDouble());

		// Example: {"hasAltitude": false, "altitude": 0.0} leaves hasAltitude() false; with the
		// flag absent, "altitude" must be present or the call fails.
		if (!map.has("hasAltitude") || map.get("hasAltitude").getAsBoolean())
			location.setAltitude(map.get("altitude").getAsDouble());
		if (!map.has("hasSpeed") || map.get("hasSpeed").getAsBoolean())
			location.setSpeed(map.get("speed").getAsFloat());
		if (!map.has("hasBearing") || map.get("hasBearing").getAsBoolean())
			location.setBearing(map.get("bearing").getAsFloat());
		if (!map.has("hasAccuracy") || map.get("hasAccuracy").getAsBoolean())
			location.setAccuracy(map.get("accuracy").getAsFloat());

		return location;
	}
}
