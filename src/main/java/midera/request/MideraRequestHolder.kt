/*
 * Pairs an integer request id with its OkHttp request.
 */
package midera.request

import okhttp3.Request

internal data class MideraRequestHolder(
    val requestId: Int,
    val request: Request,
)
