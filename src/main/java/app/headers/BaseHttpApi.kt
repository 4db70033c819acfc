/*
 * Builds and sends Ktor requests for subclasses. Each get or post call starts a fresh
 * HttpRequestBuilder and appends path to the subclass's baseUrl. It then lets
 * setupDefaultHttpRequest add defaults such as headers, sets the optional body and the method, and
 * executes through the shared httpClient. The response body is deserialized into the reified type
 * R.
 */
package app.headers

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

abstract class BaseHttpApi(val httpClient: HttpClient) {

    abstract suspend fun setupDefaultHttpRequest(requestBuilder: HttpRequestBuilder)
    abstract val baseUrl: String

    /**
     * T and R are reified so that setBody and body get the runtime type information they need to
     * serialize the request and deserialize the response.
     */
    suspend inline fun <reified T, reified R> get(path: String, body: T? = null): R {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url(baseUrl + path)
        // This runs before the method is set, so any method the subclass sets here is overwritten
        // by GET.
        setupDefaultHttpRequest(requestBuilder)
        if (body != null)
            requestBuilder.setBody<T>(body)
        requestBuilder.method = HttpMethod.Get
        val httpRequest = HttpStatement(requestBuilder, httpClient)
        return httpRequest.execute().call.body<R>()
    }


    suspend inline fun <reified T, reified R> post(
        path: String,
        parameters: HashMap<String, String> = HashMap(),
        body: T? = null
    ): R {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url(baseUrl + path)
        setupDefaultHttpRequest(requestBuilder)
        // Each entry is added to the query string of the request URL
        for (parameter in parameters)
            requestBuilder.url { this.parameters.append(parameter.key, parameter.value) }
        if (body != null)
            requestBuilder.setBody<T>(body)
        requestBuilder.method = HttpMethod.Post

        val httpRequest = HttpStatement(requestBuilder, httpClient)
        val httpResponse = httpRequest.execute()

        val call = httpResponse.call
        return call.body<R>()
    }
}
