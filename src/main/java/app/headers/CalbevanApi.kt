/*
 * Supplies request defaults for BaseHttpApi calls against a fixed local base URL. Every request
 * gets the headers currently returned by headerDataProvider and a ContentType.Any content type.
 */
package app.headers

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.contentType

class CalbevanApi(
    val headerDataProvider: HeaderDataProvider,
    httpClient: HttpClient
) : BaseHttpApi(httpClient) {
    private fun addHeaders(map: Map<String, String>, builder: HeadersBuilder) {
        for ((key, value) in map)
            builder.append(key, value)
    }

    override suspend fun setupDefaultHttpRequest(requestBuilder: HttpRequestBuilder) {
        // The header data is fetched again on every request, so provider changes apply to the next
        // call.
        val headerData = headerDataProvider.getHeaderData()
        requestBuilder.headers { addHeaders(headerData, this) }
        requestBuilder.contentType(ContentType.Any)
    }

    override val baseUrl: String
        get() = "http://127.0.0.1:8080/api/v1/"
}
