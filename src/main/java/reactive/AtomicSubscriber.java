/*
 * Keeps the upstream Subscription in an atomic reference, so it is set at most once and can be
 * cancelled from any thread. Subscribing stores it and runs onStart, which by default requests
 * Long.MAX_VALUE, meaning no backpressure limit.
 */
package reactive;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.util.EndConsumerHelper;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

import io.reactivex.disposables.Disposable;

public abstract class AtomicSubscriber<T> implements FlowableSubscriber<T>, Disposable {
    public final AtomicReference<Subscription> s = new AtomicReference<>();

    public final void cancel() {
        dispose();
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(this.s);
    }

    @Override
    public final boolean isDisposed() {
        // Cancelling stores the CANCELLED marker in s, and this method compares against that
        // marker.
        return this.s.get() == SubscriptionHelper.CANCELLED;
    }

    public void onStart() {
        this.s.get().request(Long.MAX_VALUE);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (EndConsumerHelper.setOnce(this.s, subscription, getClass())) {
            onStart();
        }
    }

    public final void request(long n) {
        this.s.get().request(n);
    }
}
