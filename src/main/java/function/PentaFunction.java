/*
 * Five-argument function whose apply method may throw any checked exception.
 */
package function;

public interface PentaFunction<T1, T2, T3, T4, T5, R> {
    R apply(T1 a, T2 b, T3 c, T4 d, T5 e) throws Exception;
}
