/*
 * Holds a Guice Key and an instance object, exposing both through getters for code that works with
 * an ElementAnnotationBuilder.
 */
package unnamed;

import com.google.inject.Binder;
import com.google.inject.Key;

public final class AnnotatedElementBuilder<T> implements ElementAnnotationBuilder {
  private final Binder binder;
  private final Object instance;
  private Key<T> key;

  public AnnotatedElementBuilder(Binder binder, Object instance, Key<T> key) {
    this.binder = binder;
    this.instance = instance;
    this.key = key;
  }

  /**
   * Typed as Key<?>, so callers get the key without its type parameter.
   */
  public final Key<?> getKey() {
	return this.key;
  }
  
  public final Object getInstance() {
	return this.instance;
  }
  
  @Override
  public final String toString() {
    return "AnnotatedElementBuilder";
  }
}
