/*
 * Three-argument function whose apply method may throw any checked exception.
 */
package function;

public interface TriFunction<T1, T2, T3, R> {
    R apply(T1 a, T2 b, T3 c) throws Exception;
}
