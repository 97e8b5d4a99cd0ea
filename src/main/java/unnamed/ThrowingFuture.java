/*
 * Value visitor that returns a DependentProvider's instance and throws IllegalArgumentException
 * when a default value is requested.
 */
package unnamed;

final class ThrowingFuture extends ValueVisitorBase<Object, Object> {
	@Override
	public final Object visit(DependentProvider<?> sourceProvider) {
		return sourceProvider.getInstance();
	}

	@Override
	protected final Object getDefaultValue() {
		throw new IllegalArgumentException();
	}
}
