package unnamed;

/**
 * Stand-in for the missing library base class of the DefaultFieldKey copy, which adds nothing to
 * it and calls none of its members.
 */
abstract class FieldKeyBase {
}
