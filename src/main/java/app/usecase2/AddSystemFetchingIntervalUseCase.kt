/*
 * Forwards a SystemFetchingInterval to RemoteConfigStore.addSystemFetchingInterval, returning
 * nothing and adding no checks of its own.
 */
package app.usecase2

import app.auth2.SystemFetchingInterval
import app.location8.RemoteConfigStore

class AddSystemFetchingIntervalUseCase(
    private val repository: RemoteConfigStore,
) {
    fun execute(systemFetchingInterval: SystemFetchingInterval): Unit =
        repository.addSystemFetchingInterval(systemFetchingInterval)
}
