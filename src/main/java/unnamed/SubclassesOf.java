/*
 * Matcher that accepts a Class when the given superclass is assignable from it, so the superclass
 * itself and its subclasses or implementations match: with Number.class, both Integer.class and
 * Number.class match.
 */
package unnamed;

import java.io.Serializable;

final class SubclassesOf extends AbstractMatcher implements Serializable {
	private final Class<?> superclass;

	@Override
	public final boolean matches(Object other) {
		// An argument that is not a Class fails this cast with ClassCastException.
		return this.matches((Class) other);
	}

	public SubclassesOf(Class<?> superclass) {
		this.superclass = com.google.inject.internal.util.$Preconditions.checkNotNull(superclass, "superclass");
	}

	private boolean matches(Class c) {
		return superclass.isAssignableFrom(c);
	}

	@Override
	public final boolean equals(Object other) {
		return other instanceof SubclassesOf
				&& ((SubclassesOf) other).superclass.equals(superclass);
	}

	@Override
	public final int hashCode() {
		return 37 * superclass.hashCode();
	}

	@Override
	public final String toString() {
		return "subclassesOf(" + superclass.getSimpleName() + ".class)";
	}
}
