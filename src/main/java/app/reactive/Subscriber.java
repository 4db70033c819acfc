/*
 * Callbacks that consume T: a subscription handle, each element, an error, and completion.
 */
package app.reactive;

public interface Subscriber<T> {
    void onComplete();

    void onError(Throwable error);

    void onNext(T element);

    void onSubscribe(Subscription sub);
}
