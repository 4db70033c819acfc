/*
 * Shared configuration state exposed as StateFlows with matching setters: API key, app mode,
 * denoise method, a remote-denoise error counter, token info and system fetching intervals. The
 * interval list is edited by add and remove, separately from the single millisecond interval
 * value. getNewToken suspends and wraps the fetched TokenInfo or the failure in a Result.
 */
package app.location8;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;

import app.auth2.RideType;
import app.auth2.SystemFetchingInterval;
import app.auth2.TokenInfo;

public interface RemoteConfigStore {

    void addSystemFetchingInterval(SystemFetchingInterval interval);

    StateFlow<String> getApiKeyFlow();

    StateFlow<RideType> getAppModeFlow();

    StateFlow<String> getDenoiseMethodFlow();

    StateFlow<Integer> getErrorCountInRemoteDenoiseFlow();

    Object getNewToken(String apiKey, Continuation<? super Result<TokenInfo>> continuation);

    StateFlow<Long> getSystemFetchingIntervalByMilliSecondFlow();

    StateFlow<List<SystemFetchingInterval>> getSystemFetchingIntervalsFlow();

    StateFlow<TokenInfo> getTokenInfoFlow();

    void plusErrorCountInRemoteDenoised();

    void removeSystemFetchingInterval(SystemFetchingInterval interval);

    void resetErrorCountInRemoteDenoised();

    void updateApiKey(String apiKey);

    void updateAppMode(RideType appMode);

    void updateDenoiseMethod(String denoiseMethod);

    void updateSystemFetchingIntervalByMilliSecond(Long interval);

    void updateTokenInfo(TokenInfo tokenInfo);
}
