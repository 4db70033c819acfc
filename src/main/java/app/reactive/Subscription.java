/*
 * Subscription handle: request takes a long count, cancel takes no argument.
 */
package app.reactive;

public interface Subscription {
    void cancel();

    void request(long n);
}
