/*
 * Runs a callback on every item of each parallel rail. When the callback throws, a handler decides
 * each failure: retry, skip the item, stop the rail or fail it. Subscribing wraps each rail
 * subscriber one to one, then subscribes the source rails to the wrappers. An fw.a_2 subscriber
 * gets the conditional wrapper, which passes its tryOnNext answer back; any other subscriber gets
 * the plain wrapper. Each wrapper keeps a done flag, so downstream sees at most one terminal
 * signal.
 */
package rx.parallel.operators;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class ParallelRetry<T>
extends nw.b_2<T> {
    
    public final nw.b_2<T> source;
    
    /**
     * Called on each item before delivery only for what it throws; a throw starts the handler
     * loop.
     */
    public final cw.g<? super T> predicate;
    
    /**
     * Gets the failure count for the current item, starting at 1, and the thrown exception. A null
     * answer counts as a handler failure.
     */
    public final cw.c_2<? super Long, ? super Throwable, nw.a_2> retryBiPredicate;

    public ParallelRetry(nw.b_2<T> source, cw.g<? super T> predicate, cw.c_2<? super Long, ? super Throwable, nw.a_2> retryBiPredicate) {
        this.source = source;
        this.predicate = predicate;
        this.retryBiPredicate = retryBiPredicate;
    }

    @Override
    public int parallelism() {
        return source.parallelism();
    }

    @Override
    public void subscribe(final y70.c_2<? super T>[] subscribers) {
        if (!validate(subscribers)) {
            return;
        }

        int n = subscribers.length;
        y70.c_2[] parents = new y70.c_2[n];

        for (int i = 0; i < n; i++) {
            y70.c_2<? super T> s = subscribers[i];
            y70.c_2<? super T> z;
            // Keeping the fw.a_2 type lets downstream tryOnNext answers reach onNext, which then
            // asks for a replacement for each refused item.
            if (s instanceof fw.a_2) {
                z = new RetryConditionalSubscriber<T>((fw.a_2<? super T>) s, predicate, retryBiPredicate);
            } else {
                z = new RetrySubscriber<T>(s, predicate, retryBiPredicate);
            }
            parents[i] = z;
        }

        source.subscribe(parents);
    }

    public static final class RetryConditionalSubscriber<T> implements fw.a_2<T>, y70.d_2 {
        
        public final fw.a_2<? super T> downstream;
        
        public final cw.g<? super T> predicate;
        
        public final cw.c_2<? super Long, ? super Throwable, nw.a_2> retryBiPredicate;
        
        /**
         * Set once in onSubscribe; cancel and request assume it is already set.
         */
        public y70.d_2 upstream;

        /**
         * Set by the first terminal signal. After that, tryOnNext refuses items and later errors
         * go to ow.a_2.onError instead of downstream.
         */
        public boolean done;
        
        public RetryConditionalSubscriber(fw.a_2<? super T> downstream, cw.g<? super T> predicate, cw.c_2<? super Long, ? super Throwable, nw.a_2> retryBiPredicate) {
            this.downstream = downstream;
            this.predicate = predicate;
            this.retryBiPredicate = retryBiPredicate;
        }
        
        @Override
        public void cancel() {
            upstream.cancel();
        }
        
        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }
        
        @Override
        public void onError(Throwable t) {
            if (done) {
                ow.a_2.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }
        
        @Override
        public void onNext(T t) {
            // False means the item was skipped, refused downstream or ended the rail; one more
            // item is requested in its place unless a terminal signal has gone out.
            if (!tryOnNext(t)) {
                if (!done) {
                    upstream.request(1);
                }
            }
        }
        
        @Override
        public void onSubscribe(y70.d_2 s) {
            // Only the first subscription is accepted. Downstream gets this wrapper, so its
            // request and cancel calls pass through to upstream.
            if (SubscriptionHelper.validate(upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }
        
        @Override
        public void request(long n) {
            upstream.request(n);
        }
        
        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }
            // The count starts again at 0 for each item, so the handler sees 1 on an item's first
            // failure and 3 on its third failure, after two RETRY answers.
            long retries = 0;
            for (;;) {
                try {
                    predicate.accept(t);
                } catch (Throwable ex) {
                    aw.b_2.throwIfFatal(ex);

                    nw.a_2 a;
                    
                    try {
                        a = ew.b_2.requireNonNull(retryBiPredicate.apply(++retries, ex), "The errorHandler returned a null item");
                    } catch (Throwable exc) {
                        aw.b_2.throwIfFatal(exc);
                        cancel();
                        onError(new aw.a_2(ex, exc));
                        return false;
                    }

                    // The failure handler decides whether to retry, skip or stop
                    switch (a) {
                        case RETRY:
                            // RETRY runs the callback again on the same item; the loop ends only
                            // when the callback stops throwing or the handler picks another
                            // action.
                            continue;
                        case SKIP:
                            // SKIP drops the item with no terminal signal; the false result makes
                            // onNext request a replacement.
                            return false;
                        case STOP:
                            // STOP cancels upstream before completing downstream, so no more items
                            // arrive on this rail.
                            cancel();
                            onComplete();
                            return false;
                        default:
                            // Any other action cancels upstream and fails downstream with the
                            // callback's original exception.
                            cancel();
                            onError(ex);
                            return false;
                    }
                }
                // Reached only once the callback returns normally; downstream's accept-or-refuse
                // answer becomes this method's result.
                return downstream.tryOnNext(t);
            }
        }
    }

    public static final class RetrySubscriber<T> implements fw.a_2<T>, y70.d_2 {
        
        public final y70.c_2<? super T> downstream;
        
        public final cw.g<? super T> predicate;
        
        public final cw.c_2<? super Long, ? super Throwable, nw.a_2> retryBiPredicate;
        
        public y70.d_2 upstream;
        
        public boolean done;

        public RetrySubscriber(y70.c_2<? super T> downstream, cw.g<? super T> predicate, cw.c_2<? super Long, ? super Throwable, nw.a_2> retryBiPredicate) {
            this.downstream = downstream;
            this.predicate = predicate;
            this.retryBiPredicate = retryBiPredicate;
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                ow.a_2.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onNext(T t) {
            // A false result means the item never reached downstream, so one more is requested in
            // its place.
            if (!tryOnNext(t)) {
                upstream.request(1);
            }
        }

        @Override
        public void onSubscribe(y70.d_2 s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }
            long retries = 0;
            for (;;) {
                try {
                    predicate.accept(t);
                } catch (Throwable ex) {
                    aw.b_2.throwIfFatal(ex);

                    nw.a_2 a;

                    try {
                        a = ew.b_2.requireNonNull(retryBiPredicate.apply(++retries, ex), "The errorHandler returned a null item");
                    } catch (Throwable exc) {
                        aw.b_2.throwIfFatal(exc);
                        cancel();
                        onError(new aw.a_2(ex, exc));
                        return false;
                    }

                    // The failure handler decides whether to retry, skip or stop
                    switch (a) {
                        case RETRY:
                            continue;
                        case SKIP:
                            return false;
                        case STOP:
                            cancel();
                            onComplete();
                            return false;
                        default:
                            cancel();
                            onError(ex);
                            return false;
                    }
                }
                // A plain downstream cannot refuse an item, so a delivered item returns true and
                // onNext asks for nothing extra.
                downstream.onNext(t);
                return true;
            }
        }
    }
}
