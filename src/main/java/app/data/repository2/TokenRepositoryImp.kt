/*
 * Requests a new token for the id and maps it to TokenInfo, returning any thrown failure inside a
 * Result.
 */
package app.data.repository2

import app.auth.remote.AuthRemoteApi
import app.location8.TokenFetcher
import auth.token.toTokenInfo

class TokenRepositoryImp(
    private val authRemoteApi: AuthRemoteApi
) : TokenFetcher {
    override suspend fun getNewToken(id: String) =
        runCatching { authRemoteApi.getNewToken(id).toTokenInfo() }
}
