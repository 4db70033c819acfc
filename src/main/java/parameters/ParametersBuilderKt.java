/*
 * Turns a string name and a Java value into a typed key plus value, then calls the builder's
 * generic put, so the name-based overloads share its filtering. Array inputs are first boxed into
 * lists. A null array returns the builder unchanged before any key is created.
 */
package parameters;

import java.util.Arrays;
import java.util.function.Predicate;

public final class ParametersBuilderKt {

    public static ParametersBuilder2 putDouble(
            ParametersBuilder2 _this,
            String key,
            double d
    ) {
        // d is boxed to Double, which selects put(ParameterKey<T>, T); the int overload cannot
        // apply to a double.
        return _this.put(ParameterKeys.doubleKey(key), d);
    }

    public static ParametersBuilder2 putLong(
            ParametersBuilder2 _this, String key, long l
    ) {
        // A long cannot narrow to int, so this call also uses the generic put with a boxed Long.
        return _this.put(ParameterKeys.longKey(key), l);
    }

    public static ParametersBuilder2 putString(
            ParametersBuilder2 _this,
            String key,
            String d
    ) {
        return _this.put(ParameterKeys.stringKey(key), d);
    }

    public static ParametersBuilder2 putBoolean(
            ParametersBuilder2 _this,
            String key,
            boolean t
    ) {
        return _this.put(ParameterKeys.booleanKey(key), t);
    }

    public static ParametersBuilder2 putDoubleArray(
            ParametersBuilder2 _this, String key, double... d
    ) {
        return d == null
                ? _this
                : _this.put(ParameterKeys.doubleArrayKey(key), ParametersBuilderImpl.toDoubleList(d));
    }

    public static ParametersBuilder2 putLongArray(
            ParametersBuilder2 _this, String key, long... t
    ) {
        return t == null
                ? _this
                : _this.put(ParameterKeys.longArrayKey(key), ParametersBuilderImpl.toLongList(t));
    }

    public static ParametersBuilder2 putStringArray(
            ParametersBuilder2 _this, String key, String... t
    ) {
        // Arrays.asList keeps the caller's array as its backing store, so later writes to that
        // array show in the stored list.
        return t == null
                ? _this
                : _this.put(ParameterKeys.stringArrayKey(key), Arrays.asList(t));
    }

    public static ParametersBuilder2 putBooleanArray(
            ParametersBuilder2 _this,
            String key,
            boolean... t
    ) {
        return t == null
                ? _this
                : _this.put(ParameterKeys.booleanArrayKey(key), ParametersBuilderImpl.toBooleanList(t));
    }

    public static ParametersBuilder2 putObjectArray(
            ParametersBuilder2 _this,
            ParameterKey key,
            Object... t
    ) {
        return t == null
                ? _this
                : _this.put(key, Arrays.asList(t));
    }

    public static ParametersBuilder2 putIgnoringKey(
            ParametersBuilder2 _this, ParameterKey key
    ) {
        // Both this method and removeIgnoringPredicate return the receiver without reading their
        // second argument.
        return _this;
    }

    public static ParametersBuilder2 removeIgnoringPredicate(
            ParametersBuilder2 _this, Predicate filter
    ) {
        return _this;
    }
}
