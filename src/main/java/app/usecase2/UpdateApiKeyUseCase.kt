/*
 * Passes the given API key string straight to the store's updateApiKey.
 */
package app.usecase2

import app.location8.RemoteConfigStore

class UpdateApiKeyUseCase(
    private val repository: RemoteConfigStore,
) {
    fun execute(apiKey: String): Unit = repository.updateApiKey(apiKey)
}
