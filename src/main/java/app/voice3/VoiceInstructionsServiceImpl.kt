/*
 * Builds Ktor requests by hand for two endpoints: a POST to fetch batch TTS links, and a GET that
 * downloads a TTS file as raw bytes.
 */
package app.voice3

import announcement.type.BatchVoiceInstructionsLinkDto
import announcement.type.BatchVoiceInstructionsLinkRequestDto
import taxi.tap30.api.ApiResponse
import app.headers.CustomUrlApi
import app.headers.CalbevanApi
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

open class VoiceInstructionsServiceImpl(
    private val calbevanApi: CalbevanApi,
    private val customUrlApi: CustomUrlApi,
) : VoiceInstructionsService {
    override suspend fun getBatchVoiceInstructionsLink(request: BatchVoiceInstructionsLinkRequestDto?): ApiResponse<List<BatchVoiceInstructionsLinkDto>> {
        // No query parameters are added for this request
        val queryParams = HashMap<String, String>()
        val client = calbevanApi.httpClient
        val builder = HttpRequestBuilder()
        builder.url(calbevanApi.baseUrl + "navigation/tts/batch")
        // Defaults are applied after the URL is set, on the same builder that the later steps
        // change.
        calbevanApi.setupDefaultHttpRequest(builder)
        if (queryParams.isNotEmpty()) {
            for (entry in queryParams.entries) {
                builder.url {
                    parameters.append(entry.key, entry.value)
                }
            }
        }
        // A null request sends the POST with no body instead of failing.
        if (request != null) {
            builder.setBody(request)
        }
        builder.method = HttpMethod.Post
        // The response body is converted to the declared ApiResponse list type by the client, so a
        // payload that does not match surfaces as an exception from body().
        return HttpStatement(builder, client).execute().body()
    }

    override suspend fun getTtsFile(path: String): ByteArray {
        val client = customUrlApi.httpClient
        val builder = HttpRequestBuilder()
        // The base URL and the path are joined by plain string concatenation, so the caller's path
        // must have separators that fit the base URL.
        builder.url(customUrlApi.baseUrl + path)
        customUrlApi.setupDefaultHttpRequest(builder)
        builder.method = HttpMethod.Get
        // The response is read first as HttpResponse and then as a ByteArray, so the whole file is
        // held in memory.
        val response = HttpStatement(builder, client).execute().body<HttpResponse>()
        return response.body()
    }
}
