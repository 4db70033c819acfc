/*
 * Converts the app-level config into the core CalbevanRemoteSwitchingModeConfig by copying each of
 * its three fields unchanged.
 */
package app.init

import app.config.CalbevanRemoteSwitchingModeConfig

fun RemoteSwitchingModeConfig.toCoreCalbevanRemoteSwitchingModeConfig(): CalbevanRemoteSwitchingModeConfig {
    return CalbevanRemoteSwitchingModeConfig(
        enable = enable,
        maxErrorCountToSwitchLocalDenoise = maxErrorCountToSwitchLocalDenoise,
        maxValidRemoteCallCountToSwitchRemoteDenoise = maxValidRemoteCallCountToSwitchRemoteDenoise,
    )
}
