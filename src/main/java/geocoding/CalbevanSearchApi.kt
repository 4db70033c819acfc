/*
 * Sends reverse-geocoding and search requests as HTTP POSTs through the shared Ktor client and
 * decodes each response into its DTO. Both methods build the request the same way: base URL plus
 * path, then the shared default setup, then any query parameters and the optional body.
 */
package geocoding

import app.headers.CalbevanApi
import reverse.ReverseRequestDto
import reverse.ReverseResponseDto
import app.search.dto.SearchRequestDto
import app.search.dto.SearchResultDto
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

open class CalbevanSearchApi(private val calbevanApi: CalbevanApi) : GeocodingService {


    override suspend fun reverse(request: ReverseRequestDto?): ReverseResponseDto {
        // Reverse adds no query parameters, so the loop below is skipped and the URL stays the
        // base URL plus path.
        val queryParams: HashMap<String, String> = hashMapOf()
        val client = calbevanApi.httpClient
        val path = "reverse-geocoding/reverse"
        val builder = HttpRequestBuilder()
        builder.url(calbevanApi.baseUrl + path)
        calbevanApi.setupDefaultHttpRequest(builder)
        if (queryParams.isNotEmpty()) {
            for (entry in queryParams.entries) {
                builder.url { parameters.append(entry.key, entry.value) }
            }
        }
        // A null request still sends a POST, just without a body.
        if (request != null) {
            builder.setBody(request)
        }
        builder.method = HttpMethod.Post
        // body() decodes the response into the declared return type.
        return HttpStatement(builder, client).execute().body()
    }


    override suspend fun search(request: SearchRequestDto?): SearchResultDto {
        // The fixed parameter yields a URL ending in search/search?mode=destination.
        val queryParams: HashMap<String, String> = hashMapOf("mode" to "destination")
        val client = calbevanApi.httpClient
        val path = "search/search"
        val builder = HttpRequestBuilder()
        builder.url(calbevanApi.baseUrl + path)
        calbevanApi.setupDefaultHttpRequest(builder)
        if (queryParams.isNotEmpty()) {
            for (entry in queryParams.entries) {
                builder.url { parameters.append(entry.key, entry.value) }
            }
        }
        if (request != null) {
            builder.setBody(request)
        }
        builder.method = HttpMethod.Post
        return HttpStatement(builder, client).execute().body()
    }


}
