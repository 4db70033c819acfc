/*
 * Converts to the core denoise methods config by converting each list entry in order and copying
 * the mode and history count unchanged.
 */
package app.init

import app.config.CalbevanDenoiseMethodConfig as CalbevanDenoiseMethodsConfig

internal fun CalbevanDenoiseMethodConfig.toCoreCalbevanDenoiseMethodConfig() = CalbevanDenoiseMethodsConfig(
    defaultDenoiseMode,
    denoiseMethodConfigs.map { it.toCoreDenoiseMethodConfig() },
    locationsHistoryCount
)
