package unnamed;

import java.text.SimpleDateFormat;

/**
 * Because SimpleDateFormat is not thread safe, we save a copy in each thread
 */
final class IsoDateFormatHolder extends ThreadLocal<SimpleDateFormat> {
    /**
     * Runs once per thread, on that thread's first get(), so no instance is shared between
     * threads.
     */
    @Override
    protected final SimpleDateFormat initialValue() {
        return createFormat();
    }

    private static SimpleDateFormat createFormat() {
        // 'T' is a literal character, and 'z' is a time zone name, not a numeric offset.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz");
    }
}
