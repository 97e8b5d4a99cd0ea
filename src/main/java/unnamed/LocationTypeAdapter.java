package unnamed;

import android.location.Location;

import java.lang.reflect.Type;

/**
 * Converts Location to a JSON map and back, field by field.
 */
final class LocationTypeAdapter
		implements

		JsonDecoder,
		JsonEncoder
{
	final JsonSetup delegate;

	
	private LocationTypeAdapter(JsonSetup owner)
	{
		delegate = owner;
	}

	/**
	 * The byte argument is ignored; it only selects this constructor.
	 */
	LocationTypeAdapter(JsonSetup owner, byte ignored)
	{
		this(owner);
	}

	public final Object deserialize(JsonNode json, Type type, DecodeContext context)
	{
		return parseLocation(json);
	}

	@Override
	public final JsonNode serialize(Object object, Type type, EncodeContext context)
	{
		return toJsonObject((Location)object);
	}

	private static JsonNode toJsonObject(Location location)
	{
		JsonMap object = new JsonMap();

		object.put("provider", location.getProvider());
		object.put("time", location.getTime());
		object.put("latitude", location.getLatitude());
		object.put("longitude", location.getLongitude());

		// Each value is written even when its matching has-flag is false.
		object.put("hasAltitude", location.hasAltitude());
		object.put("altitude", location.getAltitude());

		object.put("hasSpeed", location.hasSpeed());
		object.put("speed", location.getSpeed());

		object.put("hasBearing", location.hasBearing());	
		object.put("bearing", location.getBearing());

		object.put("hasAccuracy", location.hasAccuracy());
		object.put("accuracy", location.getAccuracy());

		return object;
	}

	private static Location parseLocation(JsonNode json)
	{
		JsonMap map = json.asJsonMap();

		// Reads exactly the keys written by toJsonObject. The has-flags are not read back; each
		// value is applied through its setter.
		Location location = new Location(map.get("provider").asString());

		location.setTime(map.get("time").asLong());
		location.setLatitude(map.get("latitude").asDouble());
		location.setLongitude(map.get("longitude").asDouble());

		location.setAltitude(map.get("altitude").asDouble());
		location.setSpeed(map.get("speed").asFloat());
		location.setBearing(map.get("bearing").asFloat());
		location.setAccuracy(map.get("accuracy").asFloat());

		return location;
	}
}
