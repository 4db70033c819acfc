/*
 * A map stored as one flat array of alternating keys and values, read by linear scan. The
 * comparator constructor sorts the pairs by key with a stable merge sort, then drops null keys and
 * collapses duplicates before storing the array; the plain constructor stores the given array as
 * is. Equality and the cached hash depend only on the array's contents.
 */
package app.util3;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import app.util3.l_2;
import app.util3.o_2;

public abstract class ArrayBackedMap<K, V> {
    public int hashCache;
    /**
     * Even indices hold keys and the next odd index holds that key's value; the plain constructor
     * keeps the caller's array itself, not a copy.
     */
    public final Object[] entries;

    public ArrayBackedMap(Object[] keyValues) {
        this.entries = keyValues;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ArrayBackedMap) {
            return Arrays.equals(entries, ((ArrayBackedMap<?, ?>) object).entries);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero doubles as "not yet computed", so a map whose hash comes out as 0 recomputes it on
        // every call.
        int result = hashCache;
        if (result != 0) {
            return result;
        }
        int newResult = Arrays.hashCode(entries) ^ 0xf4243;
        hashCache = newResult;
        return newResult;
    }

    public final int size() {
        return entries.length / 2;
    }

    public final boolean isEmpty() {
        return entries.length == 0;
    }

    /**
     * A null key returns null without scanning; otherwise the first equal key wins, and a missing
     * key also returns null.
     */
    public final V get(K key) {
        if (key == null) {
            return null;
        }
        for (int i = 0; i < entries.length; i += 2) {
            if (key.equals(entries[i])) {
                return (V) entries[i + 1];
            }
        }
        return null;
    }

    public final void forEach(BiConsumer<? super K, ? super V> action) {
        if (action == null) {
            return;
        }
        for (int i = 0; i < entries.length; i += 2) {
            action.accept((K) entries[i], (V) entries[i + 1]);
        }
    }

    public final Map<K, V> asMap() {
        return l_2.wrap(data());
    }

    public final List<Object> data() {
        return Arrays.asList(entries);
    }

    /**
     * Nulls sort before every non-null key and two nulls compare equal, so the comparator itself
     * never receives null.
     */
    public static <K> int compareNullable(K k1, K k2, Comparator<K> comparator) {
        if (k1 == null) {
            return k2 == null ? 0 : -1;
        } else if (k2 == null) {
            return 1;
        } else {
            return comparator.compare(k1, k2);
        }
    }

    public static <K> void mergeRuns(Object[] src, int start, int mid, int end, Object[] dest, Comparator<K> keyComparator) {
        int p = start;
        int q = mid;
        for (int i = start; i < end; i += 2) {
            // Ties take the left run first, which keeps the merge stable: runs (a,1),(b,2) and
            // (a,3),(c,4) merge to (a,1),(a,3),(b,2),(c,4).
            if (p < mid - 1 && (q >= end - 1 || compareNullable((K) src[p], (K) src[q], keyComparator) <= 0)) {
                dest[i] = src[p];
                dest[i + 1] = src[p + 1];
                p += 2;
            } else {
                dest[i] = src[q];
                dest[i + 1] = src[q + 1];
                q += 2;
            }
        }
    }

    // Of sorted pairs with equal keys the later one wins; a null value removes the key.
    public static <K> Object[] dedupeKeys(Object[] keyValues, Comparator<K> keyComparator) {
        // Because the sort is stable, "later" means later in the caller's order; null keys are
        // skipped and kept pairs are compacted to the front. Sorted [a,1, a,2, b,null, c,3] steps
        // dst back for a,2, drops b and returns [a,2, c,3].
        K prevKey = null;
        int dst = 0;
        for (int i = 0; i < keyValues.length; i += 2) {
            K key = (K) keyValues[i];
            Object value = keyValues[i + 1];
            if (key != null) {
                if (prevKey != null && keyComparator.compare(key, prevKey) == 0) {
                    dst -= 2;
                }
                if (value == null) {
                    prevKey = null;
                } else {
                    keyValues[dst] = key;
                    keyValues[dst + 1] = value;
                    dst += 2;
                    prevKey = key;
                }
            }
        }
        // When nothing was dropped the same array comes back; otherwise the kept prefix is copied
        // into an array of exact length.
        if (keyValues.length != dst) {
            Object[] result = new Object[dst];
            System.arraycopy(keyValues, 0, result, 0, dst);
            return result;
        }
        return keyValues;
    }

    public static <K> void mergeSortEntries(Object[] keyValues, int start, int end, Object[] scratch, Comparator<K> keyComparator) {
        if (end - start <= 2) {
            return;
        }
        // Rounds the midpoint down to an even index so no pair is split: start 0 and end 6 give
        // mid 2.
        int mid = (((end + start) / 4) * 2);
        // The arrays swap roles at each level: halves are sorted into keyValues, then merged into
        // scratch, so the sorted range lands in the fourth argument. This needs both arrays to
        // hold the same data at the start.
        mergeSortEntries(scratch, start, mid, keyValues, keyComparator);
        mergeSortEntries(scratch, mid, end, keyValues, keyComparator);
        mergeRuns(keyValues, start, mid, end, scratch, keyComparator);
    }

    public static void sortCopy(Object[] keyValues, Comparator<?> keyComparator) {
        Object[] scratch = new Object[keyValues.length];
        System.arraycopy(keyValues, 0, scratch, 0, keyValues.length);
        // Sorting the copy with the caller's array as destination leaves the caller's array itself
        // sorted.
        mergeSortEntries(scratch, 0, keyValues.length, keyValues, keyComparator);
    }

    public static Object[] sortAndDedupeEntries(Object[] keyValues, Comparator<?> keyComparator) {
        o_2.checkArgument(keyValues.length % 2 == 0, "You must provide an even number of key/value pair arguments.");
        if (keyValues.length == 0) {
            return keyValues;
        }
        sortCopy(keyValues, keyComparator);
        return dedupeKeys(keyValues, keyComparator);
    }

    /**
     * Sorts and dedupes the passed array in place, so the caller's array is changed and may itself
     * become the stored entries.
     */
    public ArrayBackedMap(Object[] keyValues, Comparator<?> keyComparator) {
        this(sortAndDedupeEntries(keyValues, keyComparator));
    }

    /**
     * Prints pairs as key=value joined by ", ", with String values quoted, as in {a="x", b=2}; the
     * trailing separator is cut only when a pair was appended.
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("{");
        for (int i = 0; i < entries.length; i += 2) {
            Object value = entries[i + 1];
            String valueString = value instanceof String ? "\"" + value + "\"" : value.toString();
            result.append(entries[i]);
            result.append("=");
            result.append(valueString);
            result.append(", ");
        }
        if (result.length() > 1) {
            result.setLength(result.length() - 2);
        }
        result.append("}");
        return result.toString();
    }
}
