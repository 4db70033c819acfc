package app.location8

import kotlin.Result

import app.auth2.TokenInfo

interface TokenFetcher {
    /**
     * Suspends. The Result holds either a TokenInfo or the failure.
     */
    suspend fun getNewToken(id: String): Result<TokenInfo>
}
