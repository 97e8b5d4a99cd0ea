package unnamed;

/**
 * Key with a label to show to the user; equality only depends on the key.
 * 
 * 
 */
public final class LabeledKey {

    /**
     * Real key of the field.
     */
    private String key;

    /**
     * Label to show to the user.
     */
    private String label;

    /**
     * Setups the virtual key.
     * 
     * @param newKey of the pair
     */
    public LabeledKey(final String newKey) {
        this.key = newKey;
    }

    /**
     * Setups the virtual key.
     * 
     * @param newKey of the pair
     * @param newLabel label of the pair
     */
    public LabeledKey(final String newKey, final String newLabel) {
        this.key = newKey;
        this.label = newLabel;
    }

    /**
     * @return the key
     */
    public String getKey() {
        return key;
    }

    /**
     * @return the label
     */
    @Override
    public String toString() {
        // Returns the label, which is null for keys built with the one-argument constructor.
        return label;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only the key is hashed, matching equals, so keys with different labels hash alike; a
        // null key hashes to 31.
        result = prime * result + (key == null ? 0 : key.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison; only another LabeledKey can be equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        LabeledKey other = (LabeledKey) obj;
        // Two null keys are equal, whatever their labels.
        if (key == null) {
            if (other.key != null) {
                return false;
            }
        } else if (!key.equals(other.key)) {
            return false;
        }
        return true;
    }
    
    
}
