/*
 * Declares a result holder: resolve it with a value, reject it, reset it, query its state, or
 * register a callback that receives the value.
 */
package app.events;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface ResultPromise<T> {
    boolean isRejected();

    boolean isResolved();

    void reject();

    void reset();

    void resolve(T obj);

    void then(Function1<? super T, Unit> function1);
}
