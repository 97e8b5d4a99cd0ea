package unnamed;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Member;
import java.util.Arrays;

public final class BindingAnnotations {


  /**
   * An annotation type counts as an inject annotation when it matches either listed type.
   */
  private static final AnnotationTypeChecker injectAnnotations = new AnnotationTypeChecker(Arrays
      .asList(new Class[] { com.google.inject.d.class, InjectMarker.class }));

  private static final AnnotationTypeChecker bindingAnnotations = new AnnotationTypeChecker(Arrays
      .asList(new Class[] { BindingAnnotation.class, QualifierMarker.class }));

  /**
   * Returns {@code true} if the given annotation type has no attributes.
   */
  public static boolean isMarkerAnnotation(Class<? extends Annotation> annotationType) {
    // No declared methods means the annotation has no elements.
    return annotationType.getDeclaredMethods().length == 0;
  }

  /**
   * Returns {@code true} if the given annotation is retained at runtime.
   */
  public static boolean isRuntimeRetained(Class<? extends Annotation> annotationType) {
    Retention retention = annotationType.getAnnotation(Retention.class);
    // Without @Retention, Java uses CLASS retention, which is not visible at runtime, so it counts
    // as not retained.
    return retention != null && retention.value() == RetentionPolicy.RUNTIME;
  }

  /**
   * Returns the first annotation type on {@code source} accepted by
   * {@link #isInjectAnnotation}, or null if there is none. Each further one
   * found is reported to {@code errors}.
   */
  public static Class<? extends Annotation> findInjectAnnotation (BindingErrors errors,
      Class<?> source) {
    return findInjectAnnotation(errors, source.getAnnotations());
  }
  
  public static Class<? extends Annotation> findInjectAnnotation (BindingErrors errors,
      Annotation[] annotations) {
    Class<? extends Annotation> found = null;
    for (Annotation annotation : annotations) {
      Class<? extends Annotation> annotationType = annotation.annotationType();
      if (isInjectAnnotation(annotationType)) {
        // The first match is kept; each later one is reported paired with the first.
        if (found != null) {
          errors.duplicateInjectAnnotations(found, annotationType);
        } else {
          found = annotationType;
        }
      }
    }
    return found; // nullable
  }
  
  public static boolean isInjectAnnotation(Class<? extends Annotation> annotationType) {
    return injectAnnotations.matches(annotationType);
  }

  public static void bindAnnotatedClass(Class<?> annotatedClass, Object layer,
      BindingErrors bindings) {
    // Concrete classes are skipped. Only on non-concrete classes is an inject annotation reported
    // as misplaced.
    final boolean isBoundInjectable = !ClassInspector.isConcrete(annotatedClass);
    if (!isBoundInjectable)
      {
        return;
      }
    final Class<? extends Annotation> injectAnno =
        BindingAnnotations.findInjectAnnotation(bindings, annotatedClass);
    if (injectAnno != null) {
        bindings.withSource(annotatedClass).misplacedInjectAnnotation(injectAnno, 
            annotatedClass, layer);
      }      
  }
  
  public static com.google.inject.at<?> keyFor(com.google.inject.ch<?> typeLiteral, Member member,
      Annotation[] annotations, BindingErrors errors) throws ResultException {
    // Only errors added by this lookup abort it; errors already in the list do not.
    int numErrorsBefore = errors.size();
    Annotation jitBindingAnnotation = findBindingAnnotation(errors, member, annotations);
    errors.throwIfNewErrors(numErrorsBefore);
    // Without a binding annotation, the key is built from the type alone.
    return jitBindingAnnotation == null
        ? com.google.inject.at.a(typeLiteral)
        : com.google.inject.at.a(typeLiteral, jitBindingAnnotation);
  }

  /**
   * Returns the first binding annotation in {@code annotations}, or null if there is none.
   * Each further one found is reported to {@code errors}.
   */
  public static Annotation findBindingAnnotation(BindingErrors errors, Member member,
      Annotation[] annotations) {
    Annotation bindingAnnotation = null;
    for (Annotation annotation : annotations) {
      Class<? extends Annotation> annotationType = annotation.annotationType();
      if (isBindingAnnotation(annotationType)) {
        if (bindingAnnotation != null) {
          // Duplicates are reported against the member, naming the first annotation and the later
          // one.
          errors.duplicateBindingAnnotations(member, bindingAnnotation.annotationType(), annotationType);
        } else {
          bindingAnnotation = annotation;
        }
      }
    }
    return bindingAnnotation; // nullable
  }

  public static boolean isBindingAnnotation(Class<? extends Annotation> annotationType) {
    return bindingAnnotations.matches(annotationType);
  }

  /**
   * Replaces a {@link NameQualifier} with the annotation made by {@link NameBindings#named}
   * from its value; other annotations are returned unchanged.
   */
  public static Annotation resolveAnnotation(Annotation annotation) {
    if (annotation instanceof NameQualifier) {
      return NameBindings.named(((NameQualifier) annotation).value());
    }else{
      return annotation;
    }
  }

  /**
   * Returns {@code NameBinding.class} for {@code NameQualifier.class} and
   * {@code annotationType} otherwise.
   */
  public static Class<? extends Annotation> resolveAnnotationType(
      Class<? extends Annotation> annotationType) {
    // Mirrors resolveAnnotation for a type alone, without needing an instance.
    return annotationType == NameQualifier.class
        ? NameBinding.class
        : annotationType;
  }
}
