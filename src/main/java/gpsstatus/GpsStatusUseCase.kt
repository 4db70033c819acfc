/*
 * Maps the permission flag and location provider state to a GPS status for action logging,
 * checking permission, then whether GPS is on, then whether any location exists.
 */
package gpsstatus

import app.data.repository.StatusStore
import location4.LocationProvider2 as LocationProvider
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.ActionLoggerGPSStatus

class GpsStatusUseCase(
    private val locationPermissionStatusRepository: StatusStore,
    private val userLocationDataStore: LocationProvider,
) {

    fun execute(): ActionLoggerGPSStatus? {
        // A null flag means the permission state is not known yet, so no status is reported.
        val isGranted = locationPermissionStatusRepository.statusFlow.value ?: return null
        if (isGranted.not()) return ActionLoggerGPSStatus.PermissionNotGranted
        if (userLocationDataStore.isGpsEnabled().not()) return ActionLoggerGPSStatus.GpsDisabled
        if (userLocationDataStore.lastFetchedLocation() == null) return ActionLoggerGPSStatus.Fetching

        return ActionLoggerGPSStatus.Fetched
    }
}
