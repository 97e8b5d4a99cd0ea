/*
 * Declares nothing of its own; all state and behaviour come from FieldKeyBase.
 */
package unnamed;

final class DefaultFieldKey extends FieldKeyBase {}
