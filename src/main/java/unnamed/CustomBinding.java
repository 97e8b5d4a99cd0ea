/*
 * Guice binding annotation, kept at runtime so the injector can read it, that qualifies injections
 * on fields, parameters or methods.
 */
package unnamed;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD
})
public @interface CustomBinding
{

}
