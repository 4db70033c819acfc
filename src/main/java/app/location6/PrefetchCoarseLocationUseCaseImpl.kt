/*
 * Implements a location refresh action that fetches a coarse location, stores it and logs a
 * COARSE_LOCATION_UPDATED event, but only when the app config enables coarse prefetch and no user
 * location is stored yet. Every step runs inside runCatching, so failures in config, fetch or
 * storage are swallowed and execute returns normally.
 */
package app.location6

import lornerex.toActionLoggerLocation
import app.location.source.LocationRefreshAction
import app.config4.GetAppConfigUseCase
import actionlogger.MainEventLogger
import location4.LocationProvider2 as UserLocationDataStore
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventLogData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventType

class PrefetchCoarseLocationUseCaseImpl(
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val coarseLocationProvider: CombinedLocationProvider,
    private val userLocationDataStore: UserLocationDataStore,
    private val mainEventActionLogger: MainEventLogger,
) : LocationRefreshAction {

    override suspend fun execute() {
        runCatching {
            // The return leaves execute itself from inside the inline runCatching lambda, so a
            // null config value ends the action silently.
            val config = getAppConfigUseCase.execute().value ?: return

            // Continues only when the prefetch setting exists and its enable flag is true.
            config.prefetchCoarseLocation?.takeIf { it.enable } ?: return
            // Nothing to prefetch when a location is already known.
            if (userLocationDataStore.lastLocation() != null) return

            val getCurrentLocation = coarseLocationProvider.getCurrentLocation()
            // Only store the coarse location if no other location arrived in the meantime.
            if (userLocationDataStore.lastLocation() == null) {
                userLocationDataStore.updateUserLocation(getCurrentLocation)
                mainEventActionLogger.log(
                    MainEventLogData(
                        MainEventType.COARSE_LOCATION_UPDATED,
                        location = getCurrentLocation.location.toActionLoggerLocation(getCurrentLocation.accuracy),
                    )
                )
            }
        }
    }
}
