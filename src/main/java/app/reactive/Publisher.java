/*
 * Source of T elements; subscribe accepts a subscriber of T or of any supertype of T.
 */
package app.reactive;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> s);
}
