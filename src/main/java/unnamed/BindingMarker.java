/*
 * Runtime-retained marker that Guice treats as a binding annotation on fields, parameters and
 * methods.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD })
@com.google.inject.BindingAnnotation
public @interface BindingMarker {
}
