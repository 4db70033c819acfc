/*
 * Passes a denoise method name straight to the store's updateDenoiseMethod without checking it
 * against configured entries.
 */
package app.usecase2

import app.location8.RemoteConfigStore

class UpdateDenoiseMethodUseCase(
    private val repository: RemoteConfigStore,
) {
    fun execute(denoiseMethod: String): Unit = repository.updateDenoiseMethod(denoiseMethod)
}
