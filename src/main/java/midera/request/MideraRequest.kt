/*
 * Bundles an id and HTTP request with its matched results, default responses and a deferred for
 * its result.
 */
package midera.request

import app.connection.state.MatchedResults
import com.zalrerex.midera.model.MideraResponse
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Request

data class MideraRequest(
    val requestId: Int,
    val request: Request,
    val results: MatchedResults,
    val defaultResponses: List<MideraResponse>,
    val deferred: CompletableDeferred<MideraResult>
)
