package app.auth.remote

import auth.token.TokenInfoDto

/**
 * The location service's auth endpoint: trades the api key for a new token.
 */
interface AuthRemoteApi {
    suspend fun getNewToken(apiKey: String): TokenInfoDto
}
