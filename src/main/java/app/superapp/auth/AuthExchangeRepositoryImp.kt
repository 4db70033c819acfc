/*
 * Performs the token exchange by wrapping a code and verifier in a request, calling the API and
 * mapping the response to the domain type.
 */
package app.superapp.auth

import app.superapp.topnav.AuthExchangeRepository
import app.superapp.topnav.TokenExchange
import taxi.tap30.passenger.feature.superapp.webview.data.TokenExchangeRequest

class AuthExchangeRepositoryImp(
    private val api: TokenExchangeApi
) : AuthExchangeRepository {
    override suspend fun exchangeToken(code: String, verifier: String): TokenExchange {
        val request = TokenExchangeRequest(code, verifier)
        // Errors from the API call are not caught here and reach the caller.
        val response = api.exchange(request)
        return response.toDomain()
    }
}
