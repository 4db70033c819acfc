/*
 * Turns a RequestData into a Ktor request, sends it through the injected HttpClient, and flattens
 * the reply into a ResponseData. The request is built fully before execution, and the body is read
 * as text after the status and headers are taken.
 */
package app.network

import http.client.RequestData
import http.client.ResponseData
import http.client.toHttpMethod
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.client.request.setBody

class HttpNetworkProvider(private val httpClient: HttpClient) : ApiProvider {
    override suspend fun apiCall(requestData: RequestData): ResponseData {
        val url = requestData.url
        val httpRequest = HttpRequestBuilder().apply {
            url(url)
            method = requestData.method.toHttpMethod()

            // Each entry is added with header(), so the map's keys end up as request header names.
            requestData.headers.forEach {
                header(it.key, it.value)
            }

            // The JSON content type and body are set only when a body exists, so requests without
            // a body send neither.
            requestData.body?.let {
                contentType(ContentType.Application.Json)
                setBody(it)
            }
        }

        val response = HttpStatement(httpRequest, httpClient).execute()
        val status = response.status.value
        val headers = response.headers.entries()
            .associate { it.key to it.value.joinToString(",") }
        val body = response.bodyAsText()
        return ResponseData(status, headers, body)
    }
}
