package unnamed;

import com.google.inject.spi.ElementVisitor;

/**
 * An element that has a source and accepts a visitor.
 */
public interface SourcedElement {
   /**
    * Where this element came from; the visitor chooses the result type.
    */
   Object getSource();

   <T> T acceptVisitor(ElementVisitor<T> visitor);
}
