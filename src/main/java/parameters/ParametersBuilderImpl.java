/*
 * Collects entries in one flat list of alternating keys and values, then turns it into
 * ImmutableParameters on build. The string-named puts go through ParametersBuilderKt, which makes
 * a typed key and calls back into the generic put. That put is the only place entries are
 * appended, and it filters out null keys, empty names and null values. Removal never shrinks the
 * list: removeIf overwrites a matched key and its value with null.
 */
package parameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class ParametersBuilderImpl implements ParametersBuilder2 {
    /**
     * The list is stored as given rather than copied, so it stays shared with whoever passed it to
     * the constructor.
     */
    public final List<Object> entries;

    public ParametersBuilderImpl(List<Object> list) {
        entries = list;
    }

    public ParametersBuilderImpl() {
        entries = new ArrayList<>();
    }

    public static boolean isSameKey(ParameterKey key1, ParameterKey key2) {
        return haveSameKeyAndType(key1, key2);
    }

    public static boolean haveSameKeyAndType(ParameterKey key1, ParameterKey key2) {
        // Names are compared with equals and types by enum equality, so a LONG key and a DOUBLE
        // key both named "x" do not match.
        return key1.getKey().equals(key2.getKey()) && key1.getType().equals(key2.getType());
    }

    public static void putEntryTo(ParametersBuilderImpl builder, ParameterKey key, Object o) {
        builder.putEntry(key, o);
    }

    public static List<Double> toDoubleList(double... src) {
        Double[] dest = new Double[src.length];
        for (int i = 0; i < src.length; i++) {
            dest[i] = src[i];
        }
        // Arrays.asList returns a fixed-size list over the boxed array; an empty input gives an
        // empty list.
        return Arrays.asList(dest);
    }

    public static List<Long> toLongList(long... src) {
        Long[] dest = new Long[src.length];
        for (int i = 0; i < src.length; i++) {
            dest[i] = src[i];
        }
        return Arrays.asList(dest);
    }

    public static List<Boolean> toBooleanList(boolean... src) {
        Boolean[] dest = new Boolean[src.length];
        for (int i = 0; i < src.length; i++) {
            dest[i] = src[i];
        }
        return Arrays.asList(dest);
    }

    public final void putEntry(ParameterKey key, Object value) {
        put(key, value);
    }

    @Override
    public Parameters build() {
        // A single pair with a non-null key skips fromArray. For example, one put gives [k, v],
        // which is wrapped directly. No puts, several puts, or a removed pair ([null, null]) all
        // go through fromArray.
        return entries.size() == 2 && entries.get(0) != null
                ? new ImmutableParameters(entries.toArray())
                : ImmutableParameters.fromArray(entries.toArray());
    }

    @Override
    public ParametersBuilder2 put(String key, double d) {
        return ParametersBuilderKt.putDouble(this, key, d);
    }

    @Override
    public ParametersBuilder2 put(String key, long l) {
        return ParametersBuilderKt.putLong(this, key, l);
    }

    @Override
    public ParametersBuilder2 put(String key, String d) {
        return ParametersBuilderKt.putString(this, key, d);
    }

    @Override
    public ParametersBuilder2 put(String key, boolean t) {
        return ParametersBuilderKt.putBoolean(this, key, t);
    }

    @Override
    public ParametersBuilder2 put(String key, double... d) {
        return ParametersBuilderKt.putDoubleArray(this, key, d);
    }

    @Override
    public ParametersBuilder2 put(String key, long... t) {
        return ParametersBuilderKt.putLongArray(this, key, t);
    }

    @Override
    public ParametersBuilder2 put(String key, String... t) {
        return ParametersBuilderKt.putStringArray(this, key, t);
    }

    @Override
    public ParametersBuilder2 put(String key, boolean... t) {
        return ParametersBuilderKt.putBooleanArray(this, key, t);
    }

    @Override
    public ParametersBuilder2 putAll(Parameters parameters) {
        if (parameters == null) {
            return this;
        }
        parameters.forEach(new EntryConsumer(this));
        return this;
    }

    @Override
    public <T> ParametersBuilder2 put(ParameterKey<T> key, T value) {
        if (key != null && !key.getKey().isEmpty() && value != null) {
            // Appends even if the same key is already present, so two puts of one key leave two
            // pairs.
            entries.add(key);
            entries.add(value);
        }
        return this;
    }

    @Override
    public <T> ParametersBuilder2 put(ParameterKey<Long> key, int value) {
        // Widens to long so the stored value is a Long matching the key's type; for example, 5
        // becomes 5L.
        return put(key, (long) value);
    }

    @Override
    public <T> ParametersBuilder2 put(ParameterKey<List<T>> key, T... value) {
        return ParametersBuilderKt.putObjectArray(this, key, (Object[]) value);
    }

    @Override
    public <T> ParametersBuilder2 remove(ParameterKey<T> key) {
        if (key != null && !key.getKey().isEmpty()) {
            return removeIf(new KeyMatchPredicate(key));
        }
        return this;
    }

    @Override
    public ParametersBuilder2 removeIf(Predicate<ParameterKey<?>> filter) {
        if (filter == null) {
            return this;
        }
        // Keys sit at even indices, each followed by its value
        for (int i = 0; i < entries.size() - 1; i += 2) {
            // The bound size() - 1 keeps i + 1 in range. With 5 elements, only indices 0 and 2 are
            // checked and the unpaired last element is left alone.
            Object a = entries.get(i);
            // Null slots left by earlier removals fail instanceof and are skipped.
            if (!(a instanceof ParameterKey)) {
                continue;
            }
            if (filter.test((ParameterKey<?>) a)) {
                entries.set(i, null);
                entries.set(i + 1, null);
            }
        }
        return this;
    }
}
