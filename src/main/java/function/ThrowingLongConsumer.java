/*
 * Consumer of a primitive long whose accept method may throw any checked exception.
 */
package function;

public interface ThrowingLongConsumer {
    void accept(long l) throws Exception;
}
