/*
 * Declares the app settings store: each update, add, remove, plus or reset method changes one
 * setting, and a matching get...Flow method exposes that setting for observation. Writers and
 * readers share state only through the implementation. A refresh token can be exchanged for new
 * TokenInfo through a suspending call that returns its outcome in a Result.
 */
package app.location.repository;

import a50.y0_2;

import java.util.List;

import appconfig.AppMode;
import appconfig.SystemFetchingInterval;
import appconfig.TokenInfo;

import l30.Result;

import r30.Continuation;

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

    Object getNewToken_gIAlu_s(String refreshToken, Continuation<? super Result<TokenInfo>> continuation);

    y0_2<AppMode> getAppModeFlow();

    y0_2<TokenInfo> getTokenInfoFlow();

    y0_2<List<SystemFetchingInterval>> getSystemFetchingIntervalsFlow();

    y0_2<Long> getSystemFetchingIntervalByMilliSecondFlow();

    y0_2<String> getDenoiseMethodFlow();

    y0_2<String> getApiKeyFlow();

    y0_2<Integer> getErrorCountInRemoteDenoiseFlow();
}
