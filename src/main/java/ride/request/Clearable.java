/*
 * Single-method contract for objects that can be cleared.
 */
package ride.request;

public interface Clearable {
    void clear();
}
