/*
 * Boolean test on one value that may throw any checked exception.
 */
package function;

public interface ThrowingPredicate<T> {
    boolean test(T t) throws Exception;
}
