/*
 * Retrofit callback for bodyless requests that passes one named response header to
 * onHeaderReceived when isSuccessfulResponse accepts the response. Failures and rejected responses
 * are logged under the tags joined by ", ", so ["A","B"] becomes "A, B". If the header is missing,
 * nothing is invoked.
 */
package ir.dorravo.attribution.callback

import ir.dorravo.utils.common.NetworkFailureResponseException
import ir.dorravo.internal.log.Mlog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ResponseCallback(
    private val headerName: String,
    private val tags: Array<String>,
    private val onHeaderReceived: (String) -> Unit
) : Callback<Void> {

    override fun onFailure(call: Call<Void>, t: Throwable) {
        Mlog.error(tags.joinToString(), t)
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (isSuccessfulResponse(response)) {
            val header = response.headers()[headerName]
            header?.let(onHeaderReceived)
        } else {
            Mlog.error(tags.joinToString(), NetworkFailureResponseException(response.code()))
        }
    }
}
