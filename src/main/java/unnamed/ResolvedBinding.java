/*
 * Immutable element that holds a value, the BindingRegistry it came from and a matcher for its
 * targets, and is dispatched through SourcedElementVisitor.
 */
package unnamed;

public final class ResolvedBinding implements SourcedElement {
  private final BindingRegistry source;
  private final Matcher2<? super com.google.inject.ch<?>> target;
  private final Object value;

  ResolvedBinding(Object value, BindingRegistry source, Matcher2<? super com.google.inject.ch<?>> target) {
    this.value = value;
    this.source = source;
    this.target = target;
  }

  public final BindingRegistry getSource2() {
    return source;
  }

  public final Matcher2<? super com.google.inject.ch<?>> getTarget() {
    return target;
  }

  /**
   * Returns the stored value, not the registry; getSource2 gives the registry.
   */
  @Override
  public final Object getSource() {
    return value;
  }

  @Override
  public final <T> T acceptVisitor(SourcedElementVisitor<T> visitor) {
    return visitor.visit(this);
  }
}
