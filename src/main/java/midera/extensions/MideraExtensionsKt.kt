package midera.extensions

import com.google.gson.Gson
import com.zalrerex.midera.internal.MideraEngine
import com.zalrerex.midera.model.MockHeader
import com.zalrerex.midera.model.MideraResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import app.connection.state.MockGroup
import app.connection.state.MockRuleDefinition
import app.connection.state.MideraRuleInternal
import midera.request.MideraRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Bypasses the first pending request matching [predicate], then cancels the collecting coroutine.
 *
 * @param predicate optional predicate to filter requests
 */
fun CoroutineScope.bypassAll(predicate: (MideraRequest) -> Boolean = { true }) {
    // Only one request is handled: the collector cancels its own coroutine after the first
    // emission holding a matching request.
    launch {
        MideraEngine.pendingRequests().collect { requests ->
            val match = requests.firstOrNull(predicate)
            if (match != null) {
                MideraEngine.bypassRequest(match.requestId)
                // Cancelling ends the collect, so requests that become pending later are left to
                // the engine.
                this.coroutineContext.cancel()
            }
        }
    }
}

/**
 * Sends given response to the first pending request matching [predicate], then cancels the collecting coroutine.
 *
 * @param predicate optional predicate to filter requests
 */
fun CoroutineScope.sendResponseToAll(
    response: MideraResponse,
    predicate: (MideraRequest) -> Boolean = { true },
) {
    // As with bypassAll, only one matching request receives the response before collection stops.
    launch {
        MideraEngine.pendingRequests().collect { requests ->
            val match = requests.firstOrNull(predicate)
            if (match != null) {
                MideraEngine.respondToRequest(match.requestId, response)
                this.coroutineContext.cancel()
            }
        }
    }
}

/**
 * Converts given [MockRuleDefinition] to [MideraRuleInternal].
 */
internal fun <T : MockRuleDefinition> T.toInternalMockRule(ruleId: Int, group: MockGroup) =
    MideraRuleInternal(
        ruleId = ruleId,
        matchers = matchers,
        responses = responses,
        title = title,
        defaultResponsePosition = defaultResponsePosition,
        defaultTimeOutMillis = defaultTimeOutMillis,
        enabled = true,
        group = group
    )

internal fun MideraResponse.toRealResponse(
    request: Request,
    defaultHeaders: List<MockHeader>?,
    gson: Gson
): Response {
    // Response headers take priority over the defaults; with neither, no headers are added.
    val headers = headers ?: defaultHeaders ?: emptyList()
    return okhttp3.Response.Builder().apply {
        request(request)
        headers.forEach {
            addHeader(it.key, it.value)
        }
        code(code)
        // The protocol is always HTTP/2, whatever the request used.
        protocol(Protocol.HTTP_2)
        // OkHttp's Response.Builder requires a message to build, so a missing one becomes empty.
        message(message ?: "")
        // A stored jsonBody wins; bodyHandler runs only when it is null. The content type is
        // always application/json.
        body(
            ResponseBody.create(
                "application/json".toMediaTypeOrNull(),
                (jsonBody?.toString() ?: bodyHandler(request).toString())
            )
        )
    }.build()
}
