package unnamed;

/**
 * Tells whether a text holds a number, sign and decimals included (e.g. "-2.7").
 */
public final class NumberChecker {

    private NumberChecker() {
    }

    public static boolean isNumber(String value) {
        if (value == null) {
            return false;
        }
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
