/*
 * Declares one suspending call that trades a refresh token for a Result holding new TokenInfo.
 */
package app.location.repository

import appconfig.TokenInfo

import kotlin.Result

interface TokenRefresher {
    suspend fun getNewToken(refreshToken: String): Result<TokenInfo>
}
