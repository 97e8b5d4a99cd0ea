/*
 * Guice binding that carries the private elements it was exposed from and reports one fixed
 * dependency. Visitors receive the binding itself, and toString labels it with
 * InjectableProvider's class name rather than this class.
 */
package unnamed;

import com.google.inject.internal.InjectorImpl;

import java.util.Set;

public final class ExposedBinding<T> extends AbstractBinding<T>
      implements InjectableProvider<T> {
   
   private final PrivateElements privateElements;

   public ExposedBinding(final InjectorImpl injector, final Object source, final com.google.inject.at<T> key,
         final Resolver<T> resolver, final PrivateElements privateElements) {
      // The constructor takes no scope, so every such binding is created UNSCOPED.
      super(injector, key, source, resolver, Scoping.UNSCOPED);
      this.privateElements = privateElements;
   }

   @Override
   public final <V> V acceptVisitor(final BindingVisitor<? super T, V> visitor) {
      return visitor.visit(this);
   }

   @Override
   public final Set<Dependency<?>> getDependencies() {
      // The set always holds one dependency, built from the key for class bz rather than from this
      // binding's own key.
      return FrozenSet.of(Dependency.forKey(com.google.inject.at.a(com.google.inject.bz.class)));
   }

   public final PrivateElements getPrivateElements() {
      return privateElements;
   }

   @Override
   public final String toString() {
      return new ToStringBuilder(InjectableProvider.class).add("key", getKey()).add("source", getSource())
            .add("privateElements", privateElements).toString();
   }

}
