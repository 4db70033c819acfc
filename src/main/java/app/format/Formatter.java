package app.format;

/**
 * Formats a value of type {@code T} into {@code R}.
 *
 * @param <T> input
 * @param <R> output
 */
public interface Formatter<T, R> {
    /**
     * Single abstract method, so it can be implemented with a lambda.
     */
    R format(T t);
}
