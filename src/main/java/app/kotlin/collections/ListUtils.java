package app.kotlin.collections;

import java.util.Arrays;
import java.util.List;

/**
 * Wraps an array in a fixed-size list backed by it.
 */
public class ListUtils {
    public static <T> List<T> asList(T[] array) {
        // Writes go through to the array. Calls to add or remove throw
        // UnsupportedOperationException.
        return Arrays.asList(array);
    }
}
