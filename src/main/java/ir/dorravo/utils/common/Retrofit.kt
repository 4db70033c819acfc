/*
 * Adapts Retrofit's asynchronous enqueue to lambda callbacks: callBy splits results into body,
 * empty-body and failure handlers, while justCall only forwards non-null bodies and logs every
 * failure under the given tags.
 */
package ir.dorravo.utils.common

import ir.dorravo.internal.log.Mlog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun <T> Call<T>.callBy(
    onResponse: (T) -> Unit,
    onNoContentResponse: (() -> Unit)? = null,
    onFailure: (Throwable) -> Unit,
) {
    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            onFailure.invoke(t)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                val body = response.body()
                // A 2xx reply without a body goes to onNoContentResponse; if that handler is null,
                // no callback runs at all.
                if (body == null) onNoContentResponse?.invoke()
                else onResponse.invoke(body)
            } else {
                // Non-2xx replies are reported as failures carrying the request description and
                // HTTP status code, so a 404 becomes NetworkFailureResponseException(request,
                // 404).
                onFailure.invoke(NetworkFailureResponseException(call.request().toString(), response.code()))
            }
        }
    })
}

private val onResponseStub: (Any?) -> Unit = { }
private val onFailureStub: (Throwable) -> Unit = { }

/**
 * Quick and shortcut method to enqueue a Call and log its errors
 */
fun <T> Call<T>.justCall(
    errorLogTags: Array<String>,
    onResponse: (T) -> Unit = onResponseStub,
) {
    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            Mlog.error(errorLogTags.joinToString(), t)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                response.body()?.let { onResponse.invoke(it) }
            } else {
                Mlog.error(errorLogTags.joinToString(), NetworkFailureResponseException(call.request().toString(), response.code()))
            }
        }
    })
}
