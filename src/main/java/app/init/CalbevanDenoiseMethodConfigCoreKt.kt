package app.init

import app.config.CalbevanDenoiseMethodsConfig

/**
 * Converts each method config in list order; an empty list stays empty.
 */
internal fun CalbevanDenoiseMethodConfig.toCoreCalbevanDenoiseMethodConfig() = CalbevanDenoiseMethodsConfig(
    defaultDenoiseMode,
    denoiseMethodConfigs.map { it.toCoreDenoiseMethodConfig() },
    locationsHistoryCount
)
