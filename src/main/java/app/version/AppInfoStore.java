/*
 * Suspend-style storage for the last app version string and the last logs config. The getters
 * yield the stored value, and the updaters yield a Kotlin Result of Unit carrying success or
 * failure.
 */
package app.version;

import app.analytics.mapper.AppLogsConfigCacheDto;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AppInfoStore {
    Object getLastAppVersion(Continuation<? super String> continuation);
    Object getLastAppLogsConfig(Continuation<? super AppLogsConfigCacheDto> continuation);
    Object updateLastAppVersion(String appVersion, Continuation<? super Result<Unit>> continuation);
    Object updateLastAppLogsConfig(AppLogsConfigCacheDto appLogsConfig, Continuation<? super Result<Unit>> continuation);
}
