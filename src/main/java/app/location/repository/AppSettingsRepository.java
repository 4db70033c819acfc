/*
 * Declares the app settings store: each update, add, remove, plus or reset method changes one
 * setting, and a matching get...Flow method exposes that setting for observation. Writers and
 * readers share state only through the implementation. A refresh token can be exchanged for new
 * TokenInfo through a suspending call that returns its outcome in a Result.
 */
package app.location.repository;

import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

import appmode.AppMode;
import app.auth2.SystemFetchingInterval;
import appconfig.TokenInfo;

import kotlin.Result;

import kotlin.coroutines.Continuation;

public interface AppSettingsRepository {
    void updateAppMode(AppMode appMode);

    void updateTokenInfo(TokenInfo tokenInfo);

    void addSystemFetchingInterval(SystemFetchingInterval interval);

    void removeSystemFetchingInterval(SystemFetchingInterval interval);

    void updateSystemFetchingIntervalByMilliSecond(Long interval);

    void updateDenoiseMethod(String method);

    void updateApiKey(String apiKey);

    /**
     * Pairs with resetErrorCountInRemoteDenoised; the running count is read back through
     * getErrorCountInRemoteDenoiseFlow.
     */
    void plusErrorCountInRemoteDenoised();

    void resetErrorCountInRemoteDenoised();

    Object getNewToken(String refreshToken, Continuation<? super Result<TokenInfo>> continuation);

    StateFlow<AppMode> getAppModeFlow();

    StateFlow<TokenInfo> getTokenInfoFlow();

    StateFlow<List<SystemFetchingInterval>> getSystemFetchingIntervalsFlow();

    StateFlow<Long> getSystemFetchingIntervalByMilliSecondFlow();

    StateFlow<String> getDenoiseMethodFlow();

    StateFlow<String> getApiKeyFlow();

    StateFlow<Integer> getErrorCountInRemoteDenoiseFlow();
}
