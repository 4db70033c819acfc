/*
 * Read interface over typed entries, implemented by ImmutableParameters, whose toBuilder copies
 * its data into a fresh builder.
 */
package parameters;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Typed key-value pairs.
 */
public interface Parameters {
    int size();

    boolean isEmpty();

    <T> T get(ParameterKey<T> key);

    ParametersBuilder2 toBuilder();

    Map<ParameterKey<?>, Object> asMap();

    void forEach(
            BiConsumer<? super ParameterKey<?>, ? super Object> consumer
    );
}
