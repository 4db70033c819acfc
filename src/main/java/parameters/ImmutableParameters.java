/*
 * Read-only Parameters backed by ArrayBackedMap over a flat array of keys and values. fromArray
 * blanks keys with empty names before construction, and get casts the stored value to the key's
 * type. toBuilder copies the data into a new ArrayList so that edits through the builder leave
 * this instance untouched.
 */
package parameters;

import j$.util.Comparator$_CC;

import app.util3.ArrayBackedMap;

import java.util.ArrayList;
import java.util.Comparator;

public final class ImmutableParameters extends ArrayBackedMap<ParameterKey<?>, Object>
        implements Parameters {
    public static final Comparator<ParameterKey<?>> keyComparator =
            Comparator$_CC.comparing(new KeyExtractor());

    /**
     * Must stay after keyComparator: building EMPTY calls fromArray, which reads keyComparator
     * during this same static initialization, so swapping the two fields would pass null.
     */
    public static final Parameters EMPTY = ParametersFactory.newBuilder()
            .build();

    public ImmutableParameters(Object[] sortedArray,
                               Comparator<ParameterKey<?>> keyComparator) {
        super(sortedArray, keyComparator);
    }

    public ImmutableParameters(Object[] sortedArray) {
        super(sortedArray);
    }

    @SuppressWarnings("unchecked")
    public static Parameters fromArray(Object... sortedEntriesArray) {
        // Keys with an empty name are dropped
        for (int i = 0; i < sortedEntriesArray.length; i += 2) {
            ParameterKey<Object> p = (ParameterKey<Object>) sortedEntriesArray[i];

            if (p != null && p.getKey().isEmpty()) {
                // Only the key slot is nulled, and its value stays at i + 1. The array passed in
                // is changed in place.
                sortedEntriesArray[i] = null;
            }
        }
        return new ImmutableParameters(sortedEntriesArray, keyComparator);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(ParameterKey<T> key) {
        return (T) super.get(key);
    }

    @Override
    public ParametersBuilder2 toBuilder() {
        return new ParametersBuilderImpl(new ArrayList<>(data()));
    }
}
