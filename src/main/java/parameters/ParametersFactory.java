/*
 * Static entry points for Parameters: newBuilder for building step by step, empty for the shared
 * EMPTY instance, and of through ofSix for fixed numbers of pairs. of and ofPair apply the same
 * rules as the builder's put, falling back to EMPTY or to a single pair, and hand name-sorted
 * arrays straight to the constructor. ofThree and the larger variants pass everything to
 * fromArray.
 */
package parameters;

public final class ParametersFactory {

    public static ParametersBuilder2 newBuilder() {
        return new ParametersBuilderImpl();
    }

    @SuppressWarnings("unused")
    public static Parameters empty() {
        return ImmutableParameters.EMPTY;
    }

    @SuppressWarnings({"unused", "unchecked"})
    public static <T>
    Parameters of(ParameterKey<T> key, T value) {
        // A null key, an empty name or a null value yields the shared EMPTY object rather than a
        // new instance.
        if (key != null && !key.getKey().isEmpty() && value != null) {
            return new ImmutableParameters(new Object[]{key, value});
        } else {
            return empty();
        }
    }

    @SuppressWarnings("unused")
    public static <T, U> Parameters ofPair(
            ParameterKey<T> key1, T value1,
            ParameterKey<U> key2, U value2
    ) {
        // If only one pair is valid, that pair is returned through of; if neither is, of returns
        // EMPTY.
        if (key1 == null || key1.getKey().isEmpty() || value1 == null) {
            return of(key2, value2);
        } else if (key2 == null || key2.getKey().isEmpty() || value2 == null) {
            return of(key1, value1);
        } else {
            int cmp = key1.getKey().compareTo(key2.getKey());
            if (cmp == 0) {
                // On equal names fromArray applies keyComparator, so keys of different types both stay.
                return ImmutableParameters.fromArray(key1, value1, key2, value2);
            } else if (cmp > 0) {
                // Puts the smaller name first. For key1 "b" and key2 "a", cmp > 0, so the array is
                // [key2, value2, key1, value1].
                return new ImmutableParameters(new Object[]{key2, value2, key1, value1});
            } else {
                return new ImmutableParameters(new Object[]{key1, value1, key2, value2});
            }
        }
    }

    @SuppressWarnings("unused")
    public static <T, U, V> Parameters ofThree(
            ParameterKey<T> key1, T value1,
            ParameterKey<U> key2, U value2,
            ParameterKey<V> key3, V value3
    ) {
        // Varargs builds a fresh array here, so fromArray's nulling of empty-name keys never
        // touches the caller's variables. Null keys and values are not filtered at this step.
        return ImmutableParameters.fromArray(
                key1, value1, key2, value2, key3, value3
        );
    }

    @SuppressWarnings("unused")
    public static <T, U, V, W> Parameters ofFour(
            ParameterKey<T> key1, T value1,
            ParameterKey<U> key2, U value2,
            ParameterKey<V> key3, V value3,
            ParameterKey<W> key4, W value4
    ) {
        return ImmutableParameters.fromArray(
                key1, value1, key2, value2, key3, value3, key4, value4
        );
    }

    @SuppressWarnings("unused")
    public static <T, U, V, W, X> Parameters ofFive(
            ParameterKey<T> key1, T value1,
            ParameterKey<U> key2, U value2,
            ParameterKey<V> key3, V value3,
            ParameterKey<W> key4, W value4,
            ParameterKey<X> key5, X value5
    ) {
        return ImmutableParameters.fromArray(
                key1, value1, key2, value2, key3, value3, key4, value4,
                key5, value5
        );
    }

    @SuppressWarnings("unused")
    public static <T, U, V, W, X, Y> Parameters ofSix(
            ParameterKey<T> key1, T value1,
            ParameterKey<U> key2, U value2,
            ParameterKey<V> key3, V value3,
            ParameterKey<W> key4, W value4,
            ParameterKey<X> key5, X value5,
            ParameterKey<Y> key6, Y value6
    ) {
        return ImmutableParameters.fromArray(
                key1, value1, key2, value2, key3, value3, key4, value4,
                key5, value5, key6, value6
        );
    }
}
