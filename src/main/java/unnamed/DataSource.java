package unnamed;

/**
 * Where a store gets its data from; BaseStore holds it for its subclasses.
 */
public interface DataSource {
}
