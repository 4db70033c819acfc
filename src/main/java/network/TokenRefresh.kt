/*
 * Adds an HttpSend interceptor that retries a request once after a 401. It asks
 * TokenRefreshCoordinator for a fresh token, puts it in the x-authorization header and resends. A
 * failed refresh or a second 401 raises c_2 carrying the failing response. Any other status is
 * returned unchanged.
 */
package network

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpStatusCode
import io.ktor.client.plugins.ClientRequestException as c_2

fun HttpClient.installTokenRefresh(coordinator: TokenRefreshCoordinator) {
    plugin(HttpSend).intercept { request ->

        val requestGeneration = coordinator.generation
        val failedToken = request.headers["x-authorization"]
        val originalCall = execute(request)

        if (originalCall.response.status != HttpStatusCode.Unauthorized) {
            return@intercept originalCall
        }

        val newToken = coordinator.refresh(
            failedToken = failedToken,
            requestGeneration = requestGeneration
        ) ?: throw c_2(
            originalCall.response,
            "Authentication refresh failed"
        )

        val retryRequest = HttpRequestBuilder().apply {
            // takeFrom copies URL, method, headers and body; the old header is removed so the
            // retry carries only the new token.
            takeFrom(request)
            headers.remove("x-authorization")
            headers.append("x-authorization", newToken)
        }
        val retryCall = execute(retryRequest)

        if (retryCall.response.status == HttpStatusCode.Unauthorized) {
            throw c_2(
                retryCall.response,
                "Authentication retry failed"
            )
        }

        retryCall
    }
}
