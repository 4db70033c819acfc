/*
 * Wraps a downstream Subscriber so that onNext, onError and onComplete, which may be called from
 * several threads, reach it one at a time. Whichever caller finds emitting false under the lock
 * delivers directly. Callers that arrive meanwhile append a NotificationLite object to the queue
 * and return. After a direct onNext, drainLoop replays the queue. Once done is set, further
 * signals are blocked.
 */
package reactive;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import lw.NotificationLite;

import wv.FlowableSubscriber;

import app.reactive.Subscriber;
import app.reactive.Subscription;

public final class SerializedSubscriber<T> implements FlowableSubscriber<T>, Subscription {
    /**
     * Chooses whether an error that arrives during emission is appended behind queued
     * notifications or put first in the queue.
     */
    public final boolean delayError;
    public final Subscriber<? super T> downstream;
    /**
     * Guarded by this object's lock; true while one caller owns delivery to downstream.
     */
    public boolean emitting;
    public lw.AppendOnlyLinkedArrayList<Object> queue;
    /**
     * Volatile so the lock-free early checks see it; each method checks it again under the lock
     * before acting.
     */
    public volatile boolean done = false;
    public Subscription upstream = null;

    public SerializedSubscriber(Subscriber<? super T> subscriber) {
        this(subscriber, false);
    }

    // Replays queued notifications until the queue is empty or a terminal event was delivered.
    public void drainLoop() {
        lw.AppendOnlyLinkedArrayList<Object> q;
        do {
            synchronized (this) {
                q = this.queue;
                if (q == null) {
                    this.emitting = false;
                    return;
                }
                // Taking the queue and nulling it lets producers start a fresh queue while this
                // batch is replayed outside the lock.
                this.queue = null;
            }
        } while (!q.accept(this.downstream));
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            // A completion that arrives during another caller's emission is queued, so it reaches
            // downstream after the items already queued.
            if (this.emitting) {
                lw.AppendOnlyLinkedArrayList<Object> q = this.queue;
                if (q == null) {
                    q = new lw.AppendOnlyLinkedArrayList<>(4);
                    this.queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            this.done = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        if (this.done) {
            ow.RxJavaPlugins.onError(throwable);
            return;
        }
        boolean alreadyDone;
        synchronized (this) {
            alreadyDone = true;
            if (!this.done) {
                if (this.emitting) {
                    this.done = true;
                    lw.AppendOnlyLinkedArrayList<Object> q = this.queue;
                    if (q == null) {
                        q = new lw.AppendOnlyLinkedArrayList<>(4);
                        this.queue = q;
                    }
                    Object error = NotificationLite.error(throwable);
                    if (this.delayError) {
                        q.add(error);
                    } else {
                        q.setFirst(error);
                    }
                    return;
                }
                this.done = true;
                this.emitting = true;
                alreadyDone = false;
            }
        }
        // Reached when another terminal signal already won the race, so the throwable goes to the
        // global RxJavaPlugins handler instead of downstream.
        if (alreadyDone) {
            ow.RxJavaPlugins.onError(throwable);
            return;
        }
        this.downstream.onError(throwable);
    }

    @Override
    public void onNext(T t) {
        if (this.done) {
            return;
        }
        // A null item breaks the stream contract, so upstream is cancelled and an error is sent in
        // place of the item.
        if (t == null) {
            this.upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                lw.AppendOnlyLinkedArrayList<Object> q = this.queue;
                if (q == null) {
                    q = new lw.AppendOnlyLinkedArrayList<>(4);
                    this.queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            this.emitting = true;
        }
        this.downstream.onNext(t);
        // Replays anything other threads queued while downstream.onNext was running.
        drainLoop();
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // validate accepts only the first subscription. The wrapper, not upstream, is handed down,
        // so downstream requests and cancels pass through it.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void request(long n) {
        this.upstream.request(n);
    }

    public SerializedSubscriber(Subscriber<? super T> subscriber, boolean delayError) {
        this.downstream = subscriber;
        this.delayError = delayError;
    }
}
