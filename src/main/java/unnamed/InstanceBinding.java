package unnamed;

import java.util.Set;

/**
 * An instance together with its type and source.
 * @param <T> The object type
 */
public final class InstanceBinding<T> implements SourcedElement {

  private final Object source;
  private final com.google.inject.ch<T> type;
  private final T instance;

  public InstanceBinding(Object source, com.google.inject.ch<T> type, T instance) {
    // All three values are required and cannot be null.
    this.source = ArgumentChecks.requireNonNull(source, "source");
    this.type = ArgumentChecks.requireNonNull(type, "type");
    this.instance = ArgumentChecks.requireNonNull(instance, "instance");
  }

  @Override
  public Object getSource() {
    return source;
  }

  /**
   * Returns the bound instance.
   */
  public T getInstance() {
    return instance;
  }

  /**
   * Returns the injection sites of the instance's class.
   */
  public Set<InjectionSite> getInjectionPoints() {
    // Uses the runtime class of the instance, not the bound type, so members declared by a
    // subclass are included.
    return InjectionSite.forType(instance.getClass());
  }

  @Override public <R> R acceptVisitor(SourcedElementVisitor<R> visitor) {
    return visitor.visitInstanceBinding(this);
  }
}
