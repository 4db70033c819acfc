/*
 * Adds the provider's header data to each BaseHttpApi request and, unlike CalbevanApi, sets no
 * content type.
 */
package app.headers

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HeadersBuilder

class CustomUrlApi(
    val headerDataProvider: HeaderDataProvider,
    httpClient: HttpClient
) : BaseHttpApi(httpClient) {
    private fun addHeaders(map: Map<String, String>, builder: HeadersBuilder) {
        for ((key, value) in map)
            // append keeps any value already present for the same name and adds another rather
            // than replacing it.
            builder.append(key, value)
    }

    override val baseUrl: String
        get() = ""

    override suspend fun setupDefaultHttpRequest(requestBuilder: HttpRequestBuilder) {
        val headerData = headerDataProvider.getHeaderData()
        requestBuilder.headers { addHeaders(headerData, this) }
    }
}
