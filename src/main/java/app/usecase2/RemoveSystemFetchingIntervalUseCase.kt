/*
 * Forwards a SystemFetchingInterval to RemoteConfigStore.removeSystemFetchingInterval, returning
 * nothing and adding no checks of its own.
 */
package app.usecase2

import app.auth2.SystemFetchingInterval
import app.location8.RemoteConfigStore

class RemoveSystemFetchingIntervalUseCase(
    private val repository: RemoteConfigStore,
) {
    fun execute(systemFetchingInterval: SystemFetchingInterval): Unit =
        repository.removeSystemFetchingInterval(systemFetchingInterval)
}
