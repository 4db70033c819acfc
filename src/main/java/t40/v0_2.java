/*
 * Declares a generic awaitable type on top of c2_2. await, getCompleted,
 * getCompletionExceptionOrNull and getOnAwait read a result of type T, while the remaining members
 * are redeclared with @Override. Several redeclarations carry h30.e_2 annotations whose level
 * comes from h30.f constants.
 */
package t40;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

public interface v0_2<T> extends c2_2 {
    @Override
    u attachChild(w_2 child);

    /**
     * This is compiled from a suspending function, so the continuation is passed explicitly and
     * the Object return may be either a T or a suspension marker.
     */
    Object await(n30.f<? super T> continuation);

    @Override
    @h30.e_2(level = h30.f.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    void cancel();

    @Override
    void cancel(CancellationException cancellationException);

    @Override
    @h30.e_2(level = h30.f.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    boolean cancel(Throwable cause);

    @Override
    Object fold(Object initial, z30.n operation);

    @Override
    n30.j_2.b_2 get(n30.j_2.c_2 key);

    @Override
    CancellationException getCancellationException();

    @Override
    h40.m getChildren();

    /**
     * It is typed as T, unlike the Object-typed await, so it hands back a result directly without
     * a continuation.
     */
    T getCompleted();

    Throwable getCompletionExceptionOrNull();

    @Override
    n30.j_2.c_2 getKey();

    b50.g<T> getOnAwait();

    @Override
    b50.e_2 getOnJoin();

    @Override
    c2_2 getParent();

    @Override
    h1_2 invokeOnCompletion(Function1 handler);

    @Override
    h1_2 invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler);

    @Override
    boolean isActive();

    @Override
    boolean isCancelled();

    @Override
    boolean isCompleted();

    @Override
    Object join(n30.f continuation);

    @Override
    n30.j_2 minusKey(n30.j_2.c_2 key);

    @Override
    n30.j_2 plus(n30.j_2 coroutineContext);

    @Override
    @h30.e_2(level = h30.f.ERROR, message = "Operator '+' on two Job objects is meaningless. Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. The job to the right of `+` just replaces the job the left of `+`.")
    c2_2 plus(c2_2 other);

    @Override
    boolean start();
}
