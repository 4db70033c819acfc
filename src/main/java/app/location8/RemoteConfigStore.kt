package app.location8

import kotlin.Result
import kotlinx.coroutines.flow.StateFlow

import app.auth2.RideType
import app.auth2.SystemFetchingInterval
import app.auth2.TokenInfo

/**
 * Every getter returns a StateFlow, so a new collector gets the current value at once.
 */
interface RemoteConfigStore {
    fun addSystemFetchingInterval(systemFetchingInterval: SystemFetchingInterval)

    fun getApiKeyFlow(): StateFlow<String?>

    fun getAppModeFlow(): StateFlow<RideType>

    fun getDenoiseMethodFlow(): StateFlow<String?>

    fun getErrorCountInRemoteDenoiseFlow(): StateFlow<Int>

    /**
     * Suspends. The Result carries the TokenInfo or the failure.
     */
    suspend fun getNewToken(id: String): Result<TokenInfo>

    fun getSystemFetchingIntervalByMilliSecondFlow(): StateFlow<Long?>

    fun getSystemFetchingIntervalsFlow(): StateFlow<List<SystemFetchingInterval>>

    fun getTokenInfoFlow(): StateFlow<TokenInfo?>

    /**
     * Pairs with resetErrorCountInRemoteDenoised; read the count through
     * getErrorCountInRemoteDenoiseFlow.
     */
    fun plusErrorCountInRemoteDenoised()

    fun removeSystemFetchingInterval(systemFetchingInterval: SystemFetchingInterval)

    fun resetErrorCountInRemoteDenoised()

    fun updateApiKey(apiKey: String)

    fun updateAppMode(appMode: RideType)

    fun updateDenoiseMethod(denoiseMethod: String)

    fun updateSystemFetchingIntervalByMilliSecond(milliSecond: Long?)

    fun updateTokenInfo(tokenInfo: TokenInfo)
}
