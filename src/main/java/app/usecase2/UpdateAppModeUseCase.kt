/*
 * Passes the given RideType straight to the store's updateAppMode as the app mode.
 */
package app.usecase2

import app.auth2.RideType
import app.location8.RemoteConfigStore

class UpdateAppModeUseCase(
    private val repository: RemoteConfigStore,
) {
    fun execute(appMode: RideType): Unit = repository.updateAppMode(appMode)
}
