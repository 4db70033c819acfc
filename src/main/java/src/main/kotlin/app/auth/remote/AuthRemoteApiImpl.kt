/*
 * Requests a new token by sending the given API key as a header to the configured auth endpoint,
 * then decodes the JSON reply into a TokenInfoDto. The config check, the call, the status check
 * and the parsing run in that order inside one suspend function.
 */
package app.auth.remote

import app.api.error.AuthException
import network.errors.HttpException
import auth.token.TokenInfoDto
import app.network.ApiProvider
import http.client.ResponseData as RawResponse
import http.client.RequestData
import http.client.ServiceConfig
import kotlinx.serialization.json.Json

class AuthRemoteApiImpl(
    private val serviceConfig: ServiceConfig,
    private val networkProvider: ApiProvider,
    private val json: Json,
) : AuthRemoteApi {
    companion object;

    override suspend fun getNewToken(apiKey: String): TokenInfoDto {
        // No network call is made when the auth config is null.
        val authConfig = serviceConfig.authConfig ?: throw Exception("Auth config should not be null")
        val rawResponse: RawResponse = networkProvider.apiCall(
            requestData = RequestData(
                url = authConfig.url,
                method = authConfig.httpRequestMethod,
                headers = mapOf(
                    "x-sollafen-api-key" to apiKey
                ),
                null,
            ),
        )

        // Any status outside 2xx, such as 401 or 500, throws HttpException with the body, so only
        // success replies get parsed.
        if (rawResponse.code !in 200..299) throw HttpException(rawResponse.code, rawResponse.body)

        // A parse failure is rethrown as AuthException with the parser's message, or a fixed text
        // when the message is null.
        return runCatching {
            json.decodeFromString(TokenInfoDto.serializer(), rawResponse.body)
        }.getOrElse { parsingException ->
            throw AuthException(parsingException.message ?: "Failed to deserialize")
        }
    }
}
