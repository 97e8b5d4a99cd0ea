package unnamed;

/**
 * Stand-in for the missing self-typed library interface that the copies NamedValueResult and
 * BaseResultInterface extend; they call none of its members.
 */
public interface SelfTyped<T> {
}
