/*
 * Nine-argument function whose apply method may throw any checked exception.
 */
package function;

public interface NonaFunction<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {
    R apply(T1 a, T2 b, T3 c, T4 d, T5 e, T6 f, T7 g, T8 h, T9 i) throws Exception;
}
