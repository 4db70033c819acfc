/*
 * Bridges an OkHttp callback to a cancellable continuation. The same object also serves as the
 * cancellation handler that cancels the call.
 */
package image.request;

import app.lang.Result;
import app.lang.ResultKt;
import app.lang.Unit;

import t40.CancellableContinuation;
import coroutines.Continuation;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CallContinuation implements Callback, Function1 {
    public final Call call;
    public final CancellableContinuation<Response> continuation;

    public CallContinuation(Call call2, CancellableContinuation<? super Response> continuation2) {
        this.call = call2;
        this.continuation = (CancellableContinuation<Response>) continuation2;
    }

    /**
     * Function1 entry point; it forwards to the Throwable overload and returns Unit.
     */
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call2, IOException e) {
        // A failure from a cancelled call is not resumed, which leaves the continuation to finish
        // through its own cancellation.
        if (!call2.isCanceled()) {
            Continuation<Response> continuation2 = this.continuation;
            Result.Companion companion = Result.Companion;
            continuation2.resumeWith(Result.constructor_impl(ResultKt.createFailure(e)));
        }
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call2, Response response) {
        // Resumes with the response whatever its status code, so HTTP error statuses arrive as
        // normal responses.
        this.continuation.resumeWith(Result.constructor_impl(response));
    }

    public void invoke(Throwable cause) {
        // Any error thrown by cancel is swallowed, so the cancellation handler itself never
        // throws.
        try {
            this.call.cancel();
        } catch (Throwable th) {
        }
    }
}
