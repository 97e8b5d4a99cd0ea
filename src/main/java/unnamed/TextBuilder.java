/*
 * Growable char buffer for building strings. Only the first length chars are content; appends grow
 * the array on demand, equals and hashCode read just that content, and clone gives the copy its
 * own array.
 */
package unnamed;

public final class TextBuilder implements Cloneable {

    protected char[] chars;
    protected int length;
    private String fallbackText;

    public TextBuilder() {
        this(32);
    }

    public TextBuilder(int capacity) {
        // A capacity of zero or less falls back to 32.
        this.chars = new char[capacity <= 0 ? 32 : capacity];
    }

    private int getLength() {
        return this.length;
    }

    /**
     * Grows to twice the needed size, e.g. 30 used of 32 plus a 10-char append needs 40 and gets
     * 80; only the used chars are copied.
     */
    private TextBuilder ensureCapacity(int i) {
        if (i > this.chars.length) {
            char[] cArr = this.chars;
            this.chars = new char[(i * 2)];
            System.arraycopy(cArr, 0, this.chars, 0, this.length);
        }
        return this;
    }

    private TextBuilder appendFallback() {
        return this.fallbackText != null ? append(this.fallbackText) : this;
    }

    public final TextBuilder append(String string) {
        int length;

        if (string == null) {
            return appendFallback();
        }
        length = string.length();
        // An empty string leaves both the buffer and length unchanged.
        if (length > 0) {
            int length2 = getLength();
            ensureCapacity(length + length2);
            string.getChars(0, length, this.chars, length2);
            this.length = length + this.length;
        }
        return this;
    }

    public final TextBuilder append(char c) {
        ensureCapacity(getLength() + 1);
        char[] cArr = this.chars;
        int i = this.length;
        this.length = i + 1;
        cArr[i] = c;
        return this;
    }

    /**
     * Lengths must match, then chars are compared from the end; spare capacity is ignored, so
     * buffers of different sizes can be equal.
     */
    private boolean contentEquals(TextBuilder builder) {
        boolean z = true;
        if (this != builder) {
            z = false;
            if (this.length == builder.length) {
                char[] thisChars = this.chars;
                char[] builderChars = builder.chars;
                for (int i = this.length - 1; i >= 0; i--) {
                    if (thisChars[i] != builderChars[i]) {
                        return z;
                    }
                }
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TextBuilder ? contentEquals((TextBuilder) obj) : false;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        char[] chars = this.chars;
        // Hashes from the last char back, so the result differs from String.hashCode: "ab" gives
        // 98*31+97 = 3135.
        for (int i = this.length - 1; i >= 0; i--) {
            hash = (hash * 31) + chars[i];
        }
        return hash;
    }

    @Override
    public final String toString() {
        return new String(this.chars, 0, this.length);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // super.clone copies length; the array is then replaced with a full copy so the two never
        // share it.
        TextBuilder result = (TextBuilder) super.clone();
        result.chars = new char[this.chars.length];
        System.arraycopy(this.chars, 0, result.chars, 0, this.chars.length);
        return result;
    }
}
