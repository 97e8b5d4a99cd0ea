package unnamed;

/**
 * Stand-in for the support library's SimpleArrayMap (android.support.v4.util, newer than the
 * served support-v4 r7), the base of the ArrayMap copy. Entries are kept sorted by key hash in
 * mHashes; mArray holds them interleaved, the key of entry i at 2i and its value at 2i+1.
 */
public class SimpleArrayMap<K, V> {
    int[] mHashes = ArrayUtils.EMPTY_INTS;
    Object[] mArray = ArrayUtils.EMPTY_OBJECTS;
    int mSize;

    /**
     * Index of the entry with this key and hash, or the complement of the index where it would
     * be inserted.
     */
    int indexOfKeyHash(Object key, int hash) {
        int index = ArrayUtils.binarySearch(mHashes, mSize, hash);
        if (index < 0) {
            return index;
        }
        // Several keys can share a hash: search the whole run of that hash.
        int start = index;
        while (start > 0 && mHashes[start - 1] == hash) {
            start--;
        }
        int end = index;
        for (int i = start; i < mSize && mHashes[i] == hash; i++) {
            if (ArrayUtils.equal(key, mArray[i << 1])) {
                return i;
            }
            end = i + 1;
        }
        return ~end;
    }

    int indexOfNull() {
        return indexOfKeyHash(null, 0);
    }

    int indexOfKey(Object key) {
        return key == null ? indexOfNull() : indexOfKeyHash(key, key.hashCode());
    }

    int indexOfValue(Object value) {
        for (int i = 0; i < mSize; i++) {
            if (ArrayUtils.equal(value, mArray[(i << 1) + 1])) {
                return i;
            }
        }
        return -1;
    }

    public void ensureCapacity(int minimumCapacity) {
        if (mHashes.length < minimumCapacity) {
            int[] hashes = new int[minimumCapacity];
            Object[] array = new Object[minimumCapacity << 1];
            System.arraycopy(mHashes, 0, hashes, 0, mSize);
            System.arraycopy(mArray, 0, array, 0, mSize << 1);
            mHashes = hashes;
            mArray = array;
        }
    }

    public int size() {
        return mSize;
    }

    public boolean isEmpty() {
        return mSize == 0;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public V get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? (V) mArray[(index << 1) + 1] : null;
    }

    public V put(K key, V value) {
        int hash = key == null ? 0 : key.hashCode();
        int index = indexOfKeyHash(key, hash);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        index = ~index;
        if (mSize == mHashes.length) {
            ensureCapacity(ArrayUtils.idealIntArraySize(mSize + 1));
        }
        System.arraycopy(mHashes, index, mHashes, index + 1, mSize - index);
        System.arraycopy(mArray, index << 1, mArray, (index + 1) << 1, (mSize - index) << 1);
        mHashes[index] = hash;
        mArray[index << 1] = key;
        mArray[(index << 1) + 1] = value;
        mSize++;
        return null;
    }

    public V setValueAt(int index, V value) {
        V old = (V) mArray[(index << 1) + 1];
        mArray[(index << 1) + 1] = value;
        return old;
    }

    public V remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public V removeAt(int index) {
        V old = (V) mArray[(index << 1) + 1];
        System.arraycopy(mHashes, index + 1, mHashes, index, mSize - index - 1);
        System.arraycopy(mArray, (index + 1) << 1, mArray, index << 1, (mSize - index - 1) << 1);
        mSize--;
        mArray[mSize << 1] = null;
        mArray[(mSize << 1) + 1] = null;
        return old;
    }

    public void clear() {
        mHashes = ArrayUtils.EMPTY_INTS;
        mArray = ArrayUtils.EMPTY_OBJECTS;
        mSize = 0;
    }
}
