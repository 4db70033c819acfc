/*
 * Keeps auth and remote-config state in memory as one MutableStateFlow per value, each exposed to
 * callers only as a read-only StateFlow, with changes made through update so observers see the new
 * value. getNewToken fetches a token from AuthRemoteApi and converts it to TokenInfo but never
 * stores it; a caller has to pass the result to updateTokenInfo for tokenInfoFlow observers to see
 * it.
 */
package app.data.repository2

import app.auth.remote.AuthRemoteApi
import app.auth2.RideType
import app.auth2.SystemFetchingInterval
import app.auth2.TokenInfo
import app.location8.RemoteConfigStore
import auth.token.toTokenInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

open class AuthRepositoryImp(
    private val authRemoteApi: AuthRemoteApi
) : RemoteConfigStore {

    /**
     * Any exception from the remote call or from the conversion comes back as a failed Result
     * rather than being thrown.
     */
    override suspend fun getNewToken(id: String) =
        runCatching { authRemoteApi.getNewToken(id).toTokenInfo() }

    /**
     * Starts as RideType.Normal, so observers always have a mode before any updateAppMode call.
     */
    private val appModeFlow =
        MutableStateFlow(RideType.Normal)

    /**
     * This and the following nullable flows hold null until their first update, and null means not
     * yet set.
     */
    private val apiKeyFlow =
        MutableStateFlow<String?>(null)

    private val tokenInfoFlow =
        MutableStateFlow<TokenInfo?>(null)

    private val systemFetchingIntervalByMilliSecondFlow =
        MutableStateFlow<Long?>(null)

    private val denoiseMethodFlow =
        MutableStateFlow<String?>(null)

    /**
     * A plain list, so duplicates are kept: adding the same interval twice stores it twice.
     */
    private val systemFetchingIntervalsFlow =
        MutableStateFlow<List<SystemFetchingInterval>>(emptyList())

    private val errorCountInRemoteDenoiseFlow =
        MutableStateFlow(0)


    override fun getAppModeFlow(): StateFlow<RideType> = appModeFlow
    override fun updateAppMode(appMode: RideType) =
        appModeFlow.update { appMode }

    override fun getApiKeyFlow(): StateFlow<String?> = apiKeyFlow
    override fun updateApiKey(apiKey: String) =
        apiKeyFlow.update { apiKey }

    override fun getTokenInfoFlow(): StateFlow<TokenInfo?> =
        tokenInfoFlow

    override fun updateTokenInfo(tokenInfo: TokenInfo) =
        tokenInfoFlow.update { tokenInfo }

    override fun getSystemFetchingIntervalByMilliSecondFlow(): StateFlow<Long?> =
        systemFetchingIntervalByMilliSecondFlow

    /**
     * Unlike the other setters this one accepts null, so the interval can be cleared back to
     * unset.
     */
    override fun updateSystemFetchingIntervalByMilliSecond(milliSecond: Long?) =
        systemFetchingIntervalByMilliSecondFlow.update { milliSecond }

    override fun getDenoiseMethodFlow(): StateFlow<String?> = denoiseMethodFlow

    override fun updateDenoiseMethod(denoiseMethod: String) =
        denoiseMethodFlow.update { denoiseMethod }


    override fun getSystemFetchingIntervalsFlow(): StateFlow<List<SystemFetchingInterval>> =
        systemFetchingIntervalsFlow

    override fun addSystemFetchingInterval(
        systemFetchingInterval: SystemFetchingInterval
    ) =
        systemFetchingIntervalsFlow.update {
            it + systemFetchingInterval
        }

    override fun removeSystemFetchingInterval(
        systemFetchingInterval: SystemFetchingInterval
    ) =
        systemFetchingIntervalsFlow.update {
            // List minus removes only the first equal element, for example [a, b, a] minus a gives
            // [b, a].
            it - systemFetchingInterval
        }

    override fun getErrorCountInRemoteDenoiseFlow(): StateFlow<Int> =
        errorCountInRemoteDenoiseFlow

    /**
     * update retries its lambda if another thread changed the value in between, so concurrent
     * increments are not lost.
     */
    override fun plusErrorCountInRemoteDenoised() =
        errorCountInRemoteDenoiseFlow.update {
            it + 1
        }

    override fun resetErrorCountInRemoteDenoised() =
        errorCountInRemoteDenoiseFlow.update { 0 }
}
