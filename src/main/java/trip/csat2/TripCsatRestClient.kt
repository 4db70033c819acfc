/*
 * Sends a trip CSAT DTO as a Ktor POST to navigation/submitZenleRo under the API's base URL. It
 * builds the request, applies the API's default setup, sets the body and method, executes the
 * request and reads the response body as Unit.
 */
package trip.csat2

import app.csat.model.SubmitTripCsatRequestDto
import app.headers.CalbevanApi
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

open class TripCsatRestClient(open val calbevanApi: CalbevanApi) : TripCsatRepository {
    override suspend fun submitZenleRo(request: SubmitTripCsatRequestDto) {
        val api = calbevanApi
        val queryParameters = HashMap<String, String>()
        val client = api.httpClient
        val url = api.baseUrl + "navigation/submitZenleRo"
        val builder = HttpRequestBuilder()
        builder.url(url)
        // Default setup runs after the URL is set and before the body and method, so the later
        // assignments replace any body or method it sets.
        api.setupDefaultHttpRequest(builder)
        if (queryParameters.isNotEmpty()) {
            for (entry in queryParameters.entries) {
                builder.url { parameters.append(entry.key, entry.value) }
            }
        }
        builder.setBody(request)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()
        // Reading the body as Unit discards the response content.
        response.body<Unit>()
    }
}
