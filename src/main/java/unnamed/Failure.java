package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * A failure with a message, its sources and an optional cause.
 * 
 */
public final class Failure implements Serializable, SourcedElement {

    private final List<Object> args;
    private final String message;
    private final Throwable cause;

    /**
     * Creates a failure from a list of source objects, a message and an
     * optional cause.
     */
    public Failure(List<Object> args, String message, Throwable cause) {
	this.args = ListUtil.copy(args);
	// The message is required because equals, hashCode and toString all use it.
	this.message = ArgumentChecks.requireNonNull(message, "message");
	this.cause = cause;
    }

    /**
     * Creates a simple failure from a single source without a cause.
     */
    public Failure(Object source, String message) {
	// The source becomes the only entry of the argument list.
	this(ListUtil.single(source), message, null);
    }

    /**
     * Creates a simple failure without a cause.
     */
    public Failure(String message) {
	this(ListUtil.empty(), message, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getSource() {
	return describe();
    }

    /**
     * Returns a description of the last source of this failure, or a default
     * description if there is no source.
     * 
     */
    public String describe() {
	// Only the last source is described. An empty list gives the default description.
	return args.isEmpty() ? Sources.DEFAULT.toString() : SourceConverter.convert(args
		.get(args.size() - 1)).toString();
    }

    /**
     * Returns the list of source objects of this failure.
     */
    public List<Object> getArgs() {
	return args;
    }

    /**
     * Returns a message without source information.
     */
    public String getMessage() {
	return message;
    }

    @Override
    public <T> T acceptVisitor(SourcedElementVisitor<T> visitor) {
	return visitor.visitFailure(this);
    }

    /**
     * Returns a nested throwable, if present.
     */
    public Throwable getCause() {
	return cause;
    }

    /**
     * Returns the message.
     */
    @Override
    public String toString() {
	return message;
    }

    @Override
    public int hashCode() {
	// The hash uses only the message. This stays consistent with equals, since equal failures
	// share a message.
	return message.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
	if (obj instanceof Failure) {
	    Failure e = (Failure) obj;
	    // Equality needs the same message, cause and sources, in the same order.
	    return message.equals(e.message) && ObjectUtil.areEqual(cause, e.cause) && args.equals(e.args);
	}
	return false;
    }

}
