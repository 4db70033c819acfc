/*
 * Keeps the upstream Subscription in a plain, non-atomic field. onSubscribe validates and stores
 * it, then onStart requests everything by default.
 */
package reactive;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import io.reactivex.internal.util.EndConsumerHelper;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

public abstract class BaseSubscriber<T> implements FlowableSubscriber<T> {
    public Subscription s;

    public final void cancel() {
        Subscription subscription = this.s;
        // The marker is stored before the old subscription is cancelled, so any later onSubscribe
        // fails validation against it.
        this.s = SubscriptionHelper.CANCELLED;
        subscription.cancel();
    }

    public void onStart() {
        request(Long.MAX_VALUE);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (EndConsumerHelper.validate(this.s, subscription, getClass())) {
            this.s = subscription;
            onStart();
        }
    }

    public final void request(long n) {
        Subscription subscription = this.s;
        if (subscription != null) {
            subscription.request(n);
        }
    }
}
