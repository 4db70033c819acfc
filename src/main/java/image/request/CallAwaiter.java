/*
 * Suspends a coroutine until an OkHttp call finishes. The call is enqueued through the Firebase
 * performance wrapper, and the coroutine resumes with the response or failure via
 * CallContinuation.
 */
package image.request;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import okhttp3.Call;
import okhttp3.Response;

import coroutines.Continuation;
import t40.CancellableContinuationImpl;
import app.coroutines.intrinsics.IntrinsicsJvmKt;
import app.coroutines.intrinsics.IntrinsicsKt;
import coroutines.internal.DebugProbesKt;

public final class CallAwaiter {
    public static final Object await(Call $this$await, Continuation<? super Response> continuation) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsJvmKt.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        CallContinuation callContinuation = new CallContinuation($this$await, cancellableContinuationImpl);
        FirebasePerfOkHttpClient.enqueue($this$await, callContinuation);
        // Registering the same object as the cancellation handler cancels the HTTP call when the
        // coroutine is cancelled.
        cancellableContinuationImpl.invokeOnCancellation(callContinuation);
        // This is either the result, if it is already available, or the suspension marker, and the
        // caller gets it unchanged.
        Object result = cancellableContinuationImpl.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
