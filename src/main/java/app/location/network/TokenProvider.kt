/*
 * Supplies the stored access token and the auth URL to the HTTP client, and refreshes the token
 * when a request is rejected. A mutex lets only one refresh run at a time. A refresh also changes
 * the app mode: each failed attempt sets it to Normal, and a success writes back the mode seen
 * before the first attempt.
 */
package app.location.network

import app.api.error.HttpException2
import app.api.error.ServiceException
import app.auth2.RideType
import app.auth2.TokenInfo
import app.auth4.TokenRefresher
import app.clock2.CalbevanLocationLogger as LocationLogger
import app.usecase2.GetAppModeFlowUseCase
import app.usecase2.GetTokenInfoFlowUseCase
import app.usecase2.UpdateAppModeUseCase
import app.usecase2.UpdateTokenInfoUseCase
import http.client.ServiceConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration.Companion.milliseconds

class TokenProvider(
    private val getTokenInfoFlowUseCase: GetTokenInfoFlowUseCase,
    private val updateTokenInfoUseCase: UpdateTokenInfoUseCase,
    private val updateAppModeUseCase: UpdateAppModeUseCase,
    private val getNewTokenForAuthUseCase: TokenRefresher,
    private val getAppModeFlowUseCase: GetAppModeFlowUseCase,
    private val serviceConfig: ServiceConfig,
) {
    companion object {
        const val UNAUTHORIZED_ERROR_CODE = 401
    }

    private val mutex = Mutex()

    private fun isApiKeyError(error: Throwable): Boolean = error is ServiceException

    private fun getAppMode(): RideType = getAppModeFlowUseCase.execute().value

    private suspend fun getNewTokenForAuth(): Result<TokenInfo> = getNewTokenForAuthUseCase.execute()

    // Retries with a doubling delay until a token arrives or the key is rejected
    private suspend fun retryGetNewTokenInfo(): TokenInfo? {
        // After each failure that is neither a 401 nor a ServiceException, the wait doubles: 1 s,
        // 2 s, 4 s and so on. Those two errors end the loop with null.
        var waitingTimeForTryingSendRequest = 1000L
        val currentAppMode = getAppMode()
        while (true) {
            getNewTokenForAuth().fold(
                onSuccess = { tokenInfo ->
                    updateTokenAndMode(tokenInfo, currentAppMode)
                    return tokenInfo
                },
                onFailure = { error ->
                    updateAppMode(newAppMode = RideType.Normal)
                    if (isUnauthorized(error) || isApiKeyError(error)) {
                        LocationLogger.invalidApiKeyLog()
                        return null
                    }
                    delay(
                        duration = waitingTimeForTryingSendRequest.milliseconds,
                    )
                    waitingTimeForTryingSendRequest *= 2
                    LocationLogger.calbevanLocationStillTryingToSwitchToProModeLog()
                },
            )
        }
    }

    private fun isAppModeNormal(): Boolean = getAppMode() == RideType.Normal

    /**
     * Only an HttpException2 carrying code 401 counts here. Other failures fall through to the
     * retry delay.
     */
    private fun isUnauthorized(error: Throwable): Boolean = error is HttpException2 && error.code == UNAUTHORIZED_ERROR_CODE

    private fun isAccessTokenChanged(
        previousAccessToken: String?,
        currentAccessToken: String?,
    ): Boolean = previousAccessToken != currentAccessToken && currentAccessToken != null

    fun getAuthUrl() = serviceConfig.authConfig?.url.orEmpty()

    suspend fun getNewTokenInfo(currentAccessToken: String?): TokenInfo? =
        mutex.withLock {
            val tokenInfo = getTokenInfo()
            val previousAccessToken = tokenInfo?.access
            when {
                // As called here, the check is true when the stored token is non-null and differs
                // from the caller's. For example, if the caller sent "A" and the store holds "B",
                // the stored info is returned without a new request. A null caller token also just
                // returns what is stored.
                currentAccessToken == null || isAccessTokenChanged(currentAccessToken, previousAccessToken) -> tokenInfo
                // In Normal mode no refresh is attempted, and the caller gets null.
                isAppModeNormal() -> null
                else -> retryGetNewTokenInfo()
            }
        }

    fun getTokenInfo(): TokenInfo? = getTokenInfoFlowUseCase.execute().value

    private fun updateTokenAndMode(
        tokenInfo: TokenInfo,
        appMode: RideType,
    ) {
        updateTokenInfo(tokenInfo)
        updateAppMode(appMode)
    }

    private fun updateAppMode(newAppMode: RideType) {
        updateAppModeUseCase.execute(newAppMode)
    }

    private fun updateTokenInfo(tokenInfo: TokenInfo) {
        updateTokenInfoUseCase.execute(tokenInfo = tokenInfo)
    }
}
