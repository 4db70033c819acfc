/*
 * Joins Subscriber of T and Publisher of R, so one object takes in T elements and hands R elements
 * to its own subscribers. The overrides only redeclare methods it inherits.
 */
package app.reactive;

public interface Processor<T, R> extends Subscriber<T>, Publisher<R> {
    @Override // app.reactive.Subscriber
    void onComplete();

    @Override // app.reactive.Subscriber
    void onError(Throwable error);

    @Override // app.reactive.Subscriber
    void onNext(T element);

    @Override // app.reactive.Subscriber
    void onSubscribe(Subscription sub);

    @Override // app.reactive.Publisher
    void subscribe(Subscriber<? super R> s);
}
