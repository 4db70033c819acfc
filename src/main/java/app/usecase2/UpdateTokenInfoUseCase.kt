/*
 * Passes the given TokenInfo straight to the store's updateTokenInfo, returning nothing.
 */
package app.usecase2

import app.auth2.TokenInfo
import app.location8.RemoteConfigStore

class UpdateTokenInfoUseCase(
    private val repository: RemoteConfigStore,
) {
    fun execute(tokenInfo: TokenInfo): Unit = repository.updateTokenInfo(tokenInfo)
}
