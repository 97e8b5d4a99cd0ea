/*
 * Static factory for Guice matchers: identity() hands out one shared AnyPredicate, while forClass
 * and forValue build a new SubclassesOf or IdentityMatcher on each call.
 */
package unnamed;

import com.google.inject.matcher.Matcher;

public final class Converters {
	private static final Matcher<Object> IDENTITY = new AnyPredicate((byte) 0);

	private Converters()
	{
	}

	public static Matcher<Object> identity() {
		return IDENTITY;
	}

	public static Matcher<Class> forClass(Class<?> clazz) {
		return new SubclassesOf(clazz);
	}

	public static Matcher<Object> forValue(Object value) {
		return new IdentityMatcher(value);
	}
}
