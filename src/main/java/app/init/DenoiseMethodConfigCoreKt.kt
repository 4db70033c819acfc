/*
 * Converts to the core type and keeps a missing local config as null rather than substituting a
 * default.
 */
package app.init

import app.config.DenoiseMethodConfig as CoreDenoiseMethodConfig

fun DenoiseMethodConfig.toCoreDenoiseMethodConfig() = CoreDenoiseMethodConfig(
    mode,
    localDenoiseConfig?.toCoreLocalDenoiseConfig(),
)
