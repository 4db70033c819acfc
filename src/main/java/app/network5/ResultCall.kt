/*
 * Wraps a Retrofit call so that asynchronous requests report each outcome through the caller's
 * onResponse as a Result. Control passes from enqueue to the delegate, whose reply goes to
 * ResultCallback and is converted there. Every other call state, including cancellation, request
 * and timeout, is read from the delegate.
 */
package app.network5

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

// Delivers every outcome, including HTTP errors and failures, as a successful response holding a Result.
internal class ResultCall<T>(
    private val delegate: Call<T>,
) : Call<Result<T>> {

    /**
     * The copy wraps a clone of the delegate, so it also converts outcomes into Result values.
     */
    override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())

    override fun execute(): Response<Result<T>> {
        // Blocking use always throws, so callers must go through enqueue.
        throw IllegalStateException("executing non-suspending calls for result types is not supported")
    }

    override fun enqueue(callback: Callback<Result<T>>) {
        // The wrapper, not the delegate, is the call that the caller's callback receives.
        return delegate.enqueue(ResultCallback(callback, this))
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()

    override fun isCanceled(): Boolean = delegate.isCanceled

    private class ResultCallback<T>(
        private val callback: Callback<Result<T>>,
        private val resultCall: ResultCall<T>
    ) : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                // The cast is unchecked under erasure, so a 2xx reply with an empty body still
                // counts as success.
                @Suppress("UNCHECKED_CAST")
                callback.onResponse(resultCall, Response.success(Result.success(response.body() as T)))
            } else {
                // A non-2xx status becomes a failure holding an HttpException, which keeps the raw
                // Response available.
                callback.onResponse(
                    resultCall,
                    Response.success(Result.failure(HttpException(response)))
                )
            }
        }

        override fun onFailure(call: Call<T>, throwable: Throwable) {
            // Transport errors are also sent through onResponse, so the caller's onFailure is
            // never invoked here.
            callback.onResponse(resultCall, Response.success(Result.failure(throwable)))
        }
    }
}
