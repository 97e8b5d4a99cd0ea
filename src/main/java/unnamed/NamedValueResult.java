/*
 * A SelfTyped interface over its own type that exposes a label string and a description string.
 */
package unnamed;

public interface NamedValueResult extends SelfTyped<NamedValueResult> {
    String getLabel();

    String getDescription();
}
