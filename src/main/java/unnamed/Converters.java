package unnamed;

public final class Converters {
	/**
	 * Shared instance: identity() always returns this same object.
	 */
	private static final Matcher2<Object> IDENTITY = new AnyPredicate2((byte) 0);

	private Converters()
	{
	}

	public static Matcher2<Object> identity() {
		return IDENTITY;
	}

	public static Matcher2<Class> forClass(Class<?> clazz) {
		return new SubclassesOf(clazz);
	}

	public static Matcher2<Object> forValue(Object value) {
		return new IdentityMatcher(value);
	}
}
