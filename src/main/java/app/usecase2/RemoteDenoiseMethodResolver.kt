/*
 * Chooses the denoise method name for remote denoising. It uses the cached method if that appears
 * among the configured entries, else the configured default if that appears, else null. It returns
 * the mode string rather than its config, and each fallback path writes a log message.
 */
package app.usecase2

import app.clock2.CalbevanLocationLogger as DenoiseMethodLogger
import app.config.CalbevanDenoiseMethodConfig as DenoiseMethodsConfig

class RemoteDenoiseMethodResolver(
    private val denoiseMethodFlowUseCase: GetDenoiseMethodFlowUseCase,
    private val denoiseMethodConfig: DenoiseMethodsConfig,
) {
    private fun getCachedDenoiseMethod(): String? = denoiseMethodFlowUseCase.execute().value

    private fun getDefaultDenoiseMethod(): String? = denoiseMethodConfig.defaultDenoiseMode

    private fun containsDenoiseMethod(mode: String): Boolean =
        denoiseMethodConfig.denoiseMethodConfigs.any { it.mode == mode }

    fun execute(): String? {
        var remoteDenoiseMethod = getCachedDenoiseMethod()
        val defaultDenoiseModeForRemote = getDefaultDenoiseMethod()

        // A cached value that is null and one that names no configured entry both count as
        // missing. For example, cached "a" with only "b" listed and default "b" yields "b".
        if (remoteDenoiseMethod == null || !containsDenoiseMethod(remoteDenoiseMethod)) {
            if (defaultDenoiseModeForRemote != null && containsDenoiseMethod(defaultDenoiseModeForRemote)) {
                DenoiseMethodLogger.yourRemoteDenoiseMethodNotExistAndCalbevanLocationUseDefaultDenoiseMethod()
                remoteDenoiseMethod = defaultDenoiseModeForRemote
            } else {
                DenoiseMethodLogger.yourRemoteAndDefaultDenoiseMethodNotExistAndCalbevanLocationRemoteDenoisingWorkWithoutDenoiseMethod()
                remoteDenoiseMethod = null
            }
        }
        return remoteDenoiseMethod
    }
}
