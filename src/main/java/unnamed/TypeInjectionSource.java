/*
 * Element that pairs a source with a class and looks up that class's injection sites when asked;
 * visitors receive the element itself.
 */
package unnamed;

import java.util.Set;

public final class TypeInjectionSource implements SourcedElement {

   private final Object source;
   private final Class<?> type;

   TypeInjectionSource(final Object source, final Class<?> type) {
      this.source = NullChecks.checkNotNull(source, "source");
      this.type = NullChecks.checkNotNull(type, "type");
   }

   @Override
   public final Object getSource() {
      return source;
   }

   public final Set<InjectionSite> getInjectionPoints() {
      // Nothing is cached, so every call asks InjectionSite.sitesOf again.
      return InjectionSite.sitesOf(type);
   }

   @Override
   public final <T> T acceptVisitor(final ElementVisitor<T> visitor) {
      return visitor.visit(this);
   }
}
