/*
 * Provides reified GET and POST helpers over a Ktor HttpClient. Each call joins baseUrl and the
 * route, then lets the subclass apply its defaults through setupDefaultHttpRequest. It then
 * attaches any query parameters and the body, sets the method, runs an HttpStatement and decodes
 * the response as R. Subclasses must supply baseUrl and setupDefaultHttpRequest, and both are used
 * for every request.
 */
package remote.api

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.InternalAPI
import io.ktor.util.reflect.typeInfo

abstract class HttpApi(
    val httpClient: HttpClient
) {
    /**
     * The route is joined to this by plain string concatenation, so any separating slash must be
     * in one of the two, and an empty route targets baseUrl itself.
     */
    abstract val baseUrl: String

    @OptIn(InternalAPI::class)
    suspend inline fun <reified T : Any, reified R> get(
        route: String,
        requestBody: T? = null
    ): R {
        val fullUrl = baseUrl + route
        val requestBuilder = HttpRequestBuilder().apply {
            url(fullUrl)
            // Defaults are applied before the body and method are set, so the method assigned
            // below always overrides one set by the subclass.
            setupDefaultHttpRequest(this)

            if (requestBody != null) {
                // OutgoingContent is sent as is, without a body type
                if (requestBody is OutgoingContent) {
                    body = requestBody
                    bodyType = null
                } else {
                    body = requestBody
                    bodyType = typeInfo<T>()
                }
            }

            method = HttpMethod.Get
        }

        val executor = HttpStatement(requestBuilder, httpClient)
        val httpResponse = executor.execute()
        // The response is decoded using R's type info captured through reification, so R must be a
        // type the client can read, such as Unit in ActionLogSender.
        return httpResponse.call.bodyNullable(typeInfo<R>()) as R
    }

    @OptIn(InternalAPI::class)
    suspend inline fun <reified T : Any, reified R> post(
        route: String,
        parameters: HashMap<String, String> = hashMapOf(),
        requestBody: T? = null
    ): R {
        val fullUrl = baseUrl + route
        val requestBuilder = HttpRequestBuilder().apply {
            url(fullUrl)
            setupDefaultHttpRequest(this)

            if (parameters.isNotEmpty()) {
                // Each entry is appended to the URL query, so a map holding a=1 turns the request
                // URL into fullUrl?a=1.
                parameters.forEach { entry ->
                    url {
                        this.parameters.append(entry.key, entry.value)
                    }
                }
            }
            if (requestBody != null) {
                // OutgoingContent is sent as is, without a body type
                if (requestBody is OutgoingContent) {
                    body = requestBody
                    bodyType = null
                } else {
                    body = requestBody
                    bodyType = typeInfo<T>()
                }
            }

            method = HttpMethod.Post
        }


        val executor = HttpStatement(requestBuilder, httpClient)
        val httpResponse = executor.execute()
        return httpResponse.call.bodyNullable(typeInfo<R>()) as R
    }

    abstract suspend fun setupDefaultHttpRequest(httpRequestBuilder: HttpRequestBuilder)
}
