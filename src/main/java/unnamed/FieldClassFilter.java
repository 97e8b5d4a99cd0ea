package unnamed;

import com.google.gson.FieldAttributes;

/**
 * Tests if a field or class should be skipped or not
 *
 */
public interface FieldClassFilter {

    /**
     *
     * @param field to be tested
     * @return <code>true</code> if the field should be skipped, <code>false</code> otherwise
     */
    boolean shouldSkipField(FieldAttributes field);

    /**
     *
     * @param clazz <code>Class</code> to be tested
     * @return <code>true</code> if the class should be skipped, <code>false</code> otherwise
     */
    boolean shouldSkipClass(Class<?> clazz);
}
