/*
 * Configures the HTTP API that action logs go to. Every request that HttpApi builds targets the
 * given URL and carries the provider's headers plus a JSON content type.
 */
package remote.api

import app.headers.HeaderDataProvider
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.ContentType
import io.ktor.http.contentType

class ActionLoggerApi(
    url: String,
    private val headerDataProvider: HeaderDataProvider,
    httpClient: HttpClient
) : HttpApi(httpClient) {

    override val baseUrl: String = url

    override suspend fun setupDefaultHttpRequest(httpRequestBuilder: HttpRequestBuilder) {
        // Headers are asked from the provider on every request instead of being cached here, so
        // each call uses whatever the provider returns at that moment.
        val headerData = headerDataProvider.getHeaderData()
        httpRequestBuilder.headers {
            headerData.forEach {
                append(it.key, it.value)
            }
        }
        httpRequestBuilder.contentType(ContentType.Application.Json)
    }
}
