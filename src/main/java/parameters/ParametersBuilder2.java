/*
 * Fluent builder contract: each put and remove returns a builder, so calls chain. The string-named
 * puts pick the key type from the Java argument type, and build produces a Parameters.
 */
package parameters;

import java.util.List;
import java.util.function.Predicate;

public interface ParametersBuilder2 {
    ParametersBuilder2 put(String key, double d);

    ParametersBuilder2 put(String key, long l);

    ParametersBuilder2 put(String key, String d);

    ParametersBuilder2 put(String key, boolean t);

    ParametersBuilder2 put(String key, double... d);

    ParametersBuilder2 put(String key, long... t);

    ParametersBuilder2 put(String key, String... t);

    ParametersBuilder2 put(String key, boolean... t);

    ParametersBuilder2 putAll(Parameters parameters);

    <T> ParametersBuilder2 put(ParameterKey<T> key, T value);

    <T> ParametersBuilder2 put(ParameterKey<Long> key, int value);

    <T> ParametersBuilder2 put(ParameterKey<List<T>> key, T... value);

    <T> ParametersBuilder2 remove(ParameterKey<T> key);

    /**
     * In ParametersBuilderImpl, a null filter does nothing and matched pairs are blanked rather
     * than deleted.
     */
    ParametersBuilder2 removeIf(Predicate<ParameterKey<?>> filter);

    Parameters build();

}
