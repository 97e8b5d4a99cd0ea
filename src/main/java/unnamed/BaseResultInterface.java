/*
 * Adds no members of its own and only extends the raw SelfTyped type.
 */
package unnamed;

public interface BaseResultInterface extends SelfTyped {
}
