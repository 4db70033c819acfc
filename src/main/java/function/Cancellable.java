/*
 * Cancel action whose cancel method may throw any checked exception.
 */
package function;

public interface Cancellable {
    void cancel() throws Exception;
}
