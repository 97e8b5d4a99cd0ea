package unnamed;

/**
 * Formats the position of a place as text.
 */
public interface LocationFormatter {
    String format(double latitude, double longitude);
}
