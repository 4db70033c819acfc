/*
 * Chooses a LocalDenoiseConfig by matching the cached denoise method, read from its StateFlow's
 * current value, against the configured entries. When that finds nothing, it falls back to the
 * default mode's entry. Each fallback writes a log message, and when neither mode matches, it
 * returns null.
 */
package app.usecase2

import app.clock2.CalbevanLocationLogger as DenoiseMethodLogger
import app.config.CalbevanDenoiseMethodConfig as DenoiseMethodsConfig
import app.config.LocalDenoiseConfig

class LocalDenoiseMethodResolver(
    private val denoiseMethodFlowUseCase: GetDenoiseMethodFlowUseCase,
    private val calbevanDenoiseMethodConfig: DenoiseMethodsConfig,
) {
    private fun getCachedDenoiseMethod(): String? = denoiseMethodFlowUseCase.execute().value

    private fun getDefaultDenoiseMethod(): String? = calbevanDenoiseMethodConfig.defaultDenoiseMode

    /**
     * A null mode gives null. Otherwise the first entry with an equal mode wins, and a matching
     * entry whose localDenoiseConfig is null also yields null.
     */
    private fun findLocalDenoiseConfig(mode: String?) =
            if (mode == null) null
            else calbevanDenoiseMethodConfig.denoiseMethodConfigs.find { it.mode == mode }?.localDenoiseConfig

    fun execute(): LocalDenoiseConfig? {
        var localDenoiseConfig =
            findLocalDenoiseConfig(getCachedDenoiseMethod())

        val defaultMode = getDefaultDenoiseMethod()
        // The default is looked up on every call, even when the cached match leaves it unused.
        val defaultDenoiseConfig =  findLocalDenoiseConfig(defaultMode)

        if (localDenoiseConfig == null) {
            localDenoiseConfig = if (defaultDenoiseConfig != null) {
                DenoiseMethodLogger.yourLocalDenoiseMethodNotExistAndCalbevanLocationUseDefaultDenoiseMethod()
                defaultDenoiseConfig
            } else {
                DenoiseMethodLogger.yourLocalAndDefaultDenoiseMethodNotExistAndCalbevanLocationCanNotDenoiseLocally()
                null
            }
        }
        return localDenoiseConfig
    }
}
