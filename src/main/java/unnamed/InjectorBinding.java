/*
 * A binding whose visitor dispatch yields the visitor's default result, and whose withScope and
 * withKey return new bindings instead of changing this one. Equality and hashing use only the key
 * and scope, so two bindings that differ only in source are equal and hash alike.
 */
package unnamed;

import com.google.inject.Key;
import com.google.inject.internal.InjectorImpl;

final class InjectorBinding<T> extends AbstractBinding<T> implements ProviderBinding2<T> {
	InjectorBinding(final InjectorImpl injector, final Key<T> key, final Object source) {
		// The injector-backed constructor starts unscoped, with a new BindingFactory.
		super(injector, key, source, new BindingFactory(), ScopeMode.UNSCOPED);
	}
	
	public InjectorBinding(final Object source, final Key<T> key, final ScopeMode scope) {
		super(source, key, scope);
	}

	@Override
	public final <V> V acceptVisitor(final ValueVisitor<? super T, V> visitor) {
		// No visit method is called; the result is whatever the visitor gives as its default.
		return visitor.getDefault();
	}

	@Override
	public final AbstractBinding<T> withScope(final ScopeMode scope) {
		return new InjectorBinding<T>(getSource(), getKey(), scope);
	}

	@Override
	public final AbstractBinding<T> withKey(final Key<T> key) {
		return new InjectorBinding<T>(getSource(), key, getScope());
	}

	@Override
	public final String toString() {
		return new DescriptionBuilder(ProviderBinding2.class).add("key", getKey()).add(
				"source", getSource()).toString();
	}

	@Override
	public final boolean equals(final Object obj) {
		if (obj instanceof InjectorBinding) {
			final InjectorBinding<?> o = (InjectorBinding<?>) obj;
			return getKey().equals(o.getKey()) && getScope().equals(o.getScope());
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		return HashUtils.hash(new Object[]{getKey(), getScope()});
	}
}
