package unnamed;

/**
 * Declares nothing beyond what it inherits from com.google.inject.Binding.
 */
public interface ProviderBinding2<T> extends com.google.inject.Binding<T> {
}
