/*
 * Factory methods that pair a name with one ParameterType through TypeKey.create. The generic type
 * of each returned key matches what the builder stores, for example List<Long> for LONG_ARRAY.
 */
package parameters;

import app.util3.TypeKey;

import java.util.List;

@SuppressWarnings("unused")
public final class ParameterKeys {

    /**
     * No check is made on the name here; builders and factories later drop keys whose name is
     * empty.
     */
    public static ParameterKey<String> stringKey(String key) {
        return TypeKey.create(key, ParameterType.STRING);
    }

    public static ParameterKey<Boolean> booleanKey(String key) {
        return TypeKey.create(key, ParameterType.BOOLEAN);
    }

    public static ParameterKey<Long> longKey(String key) {
        return TypeKey.create(key, ParameterType.LONG);
    }

    public static ParameterKey<Double> doubleKey(String key) {
        return TypeKey.create(key, ParameterType.DOUBLE);
    }

    public static ParameterKey<List<String>> stringArrayKey(String key) {
        return TypeKey.create(key, ParameterType.STRING_ARRAY);
    }

    public static ParameterKey<List<Boolean>> booleanArrayKey(String key) {
        return TypeKey.create(key, ParameterType.BOOLEAN_ARRAY);
    }

    public static ParameterKey<List<Long>> longArrayKey(String key) {
        return TypeKey.create(key, ParameterType.LONG_ARRAY);
    }

    public static ParameterKey<List<Double>> doubleArrayKey(String key) {
        return TypeKey.create(key, ParameterType.DOUBLE_ARRAY);
    }

}
