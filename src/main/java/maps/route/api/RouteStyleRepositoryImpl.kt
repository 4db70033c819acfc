/*
 * Loads a route style config with a GET request to the custom API's base URL plus the given path.
 * It uses that API's client and default request setup, then deserialises the response body.
 */
package maps.route.api

import app.headers.CustomUrlApi
import app.map.zoom.RouteStyleConfigDto
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

open class RouteStyleRepositoryImpl(
    private val customUrlApi: CustomUrlApi,
) : RouteStyleApi {

    override suspend fun getRouteStyle(
        path: String,
    ): RouteStyleConfigDto {
        val httpClient = customUrlApi.httpClient
        // Plain concatenation, so the path must supply any separator the base URL lacks.
        val url = customUrlApi.baseUrl + path
        val request = HttpRequestBuilder()
        request.url(url)
        customUrlApi.setupDefaultHttpRequest(request)
        // Set after the default setup, so GET replaces any method that setup assigns.
        request.method = HttpMethod.Get
        return HttpStatement(request, httpClient).execute().call.body()
    }
}
