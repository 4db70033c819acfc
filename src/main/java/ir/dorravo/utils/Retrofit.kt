/*
 * Enqueues a bodiless Retrofit call and hands one response header's value to a callback. Transport
 * failures and non-success statuses are logged under the tags, joined with commas.
 */
package ir.dorravo.utils

import ir.dorravo.internal.log.Mlog
import ir.dorravo.utils.common.NetworkFailureResponseException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private val onResponseHeaderStub: (String) -> Unit = {}

fun Call<Void>.callForHeader(
    headerName: String,
    vararg errorLogTags: String,
    onResponse: (String) -> Unit = onResponseHeaderStub,
) {
    enqueue(object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            Mlog.error(errorLogTags.joinToString(), t)
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (response.successful()) {
                response.headers()[headerName]?.let(onResponse)
            } else {
                Mlog.error(errorLogTags.joinToString(), NetworkFailureResponseException(response.code()))
            }
        }
    })
}

/**
 * By default any status from 200 to 302 counts as success, so a 301 still delivers the header;
 * when acceptRedirect is false, only isSuccessful applies.
 */
private fun Response<Void>.successful(acceptRedirect: Boolean = true) = when {
    acceptRedirect -> this.code() in 200..302
    else -> this.isSuccessful
}
