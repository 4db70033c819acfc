package ir.dorravo.attribution.callback

import retrofit2.Response

/** Any code from 200 through 302 counts as success, redirects included. */
internal fun isSuccessfulResponse(response: Response<*>) = response.code() in 200..302
