/*
 * Single-argument consumer whose accept method may throw any checked exception.
 */
package function;

public interface Consumer2<T> {
    void accept(T argument) throws Exception;
}
