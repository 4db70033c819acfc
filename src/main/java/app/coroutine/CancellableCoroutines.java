/*
 * Starts a coroutine so that its first step goes through resumeCancellableWith on m. If starting
 * throws, the failure is passed to a continuation and then thrown again. The three overloads take
 * a suspend lambda, a suspend lambda with a receiver value, or a continuation that already exists.
 * Each one intercepts the coroutine, resumes it with Unit, and sends any Throwable to
 * resumeWithException.
 */
package app.coroutine;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import t40.a1_2;

import x40.m;

public final class CancellableCoroutines {
    /**
     * When th is an a1_2, its cause is reported and thrown instead of th. The continuation is
     * failed first and the throwable is then thrown, so this method never returns normally.
     */
    public static final void resumeWithException(Continuation<?> continuation, Throwable th) {
        if (th instanceof a1_2) {
            th = ((a1_2) th).getCause();
        }
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(th)));
        // rethrow only throws, so this throw statement is never reached; it is there so the
        // compiler knows the method ends here.
        throw rethrow(th);
    }

    public static final <T> void startCoroutineCancellable(Function1<? super Continuation<? super T>, ? extends Object> function1, Continuation<? super T> continuation) {
        try {
            Continuation continuationIntercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function1, continuation));
            Result.Companion companion = Result.Companion;
            m.resumeCancellableWith(continuationIntercepted, Result.constructor_impl(Unit.INSTANCE));
        } catch (Throwable th) {
            resumeWithException(continuation, th);
        }
    }

    /**
     * The coroutine here is already created and only needs intercepting. A start failure goes to
     * continuation2, not to the continuation being started.
     */
    public static final void startCoroutineCancellable(Continuation<? super Unit> continuation, Continuation<?> continuation2) {
        try {
            Continuation continuationIntercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            m.resumeCancellableWith(continuationIntercepted, Result.constructor_impl(Unit.INSTANCE));
        } catch (Throwable th) {
            resumeWithException(continuation2, th);
        }
    }

    public static final <R, T> void startCoroutineCancellable(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2, R r, Continuation<? super T> continuation) {
        try {
            Continuation continuationIntercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, r, continuation));
            Result.Companion companion = Result.Companion;
            m.resumeCancellableWith(continuationIntercepted, Result.constructor_impl(Unit.INSTANCE));
        } catch (Throwable th) {
            resumeWithException(continuation, th);
        }
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable spreads unchanged and
        // unwrapped, and no throws clause is needed at the call site.
        throw (T) thrown;
    }
}
