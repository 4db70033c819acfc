package app.riderequest2

import actionlogger.MainEventLogger
import app.state4.RideSuggestionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.ride.api.RideSuggestionApi
import riderequestmapper.toRideSuggestion
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.ActionLoggerLocation
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventLogData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.riderequest.RideSuggestion

/**
 * Keeps the latest ride suggestion with where and when it was fetched; errors from the API call
 * reach the caller.
 */
class RideSuggestionRepositoryImpl(
    private val api: RideSuggestionApi,
    private val mainEventActionLogger: MainEventLogger,
) : RideSuggestionRepository {

    @Volatile
    override var lastFetchedLocation: Coordinates? = null
        private set

    @Volatile
    override var lastFetchedTime: Long? = null
        private set

    private val _rideSuggestion = MutableStateFlow<RideSuggestion?>(null)

    override val dalraTo: RideSuggestion?
        get() = _rideSuggestion.value

    override val rideSuggestionFlow: StateFlow<RideSuggestion?>
        get() = _rideSuggestion

    /**
     * A null location yields null, so accuracy is dropped with it.
     */
    private fun Coordinates?.toActionLoggerLocation(accuracy: Float?): ActionLoggerLocation? {
        return this?.let { location: Coordinates ->
            ActionLoggerLocation(
                latitude = location.latitude,
                longitude = location.longitude,
                radius = accuracy
            )
        }
    }

    private fun logRideSuggestionFetched(
        dalraTo: RideSuggestion,
        location: ActionLoggerLocation?
    ) {
        mainEventActionLogger.log(
            MainEventLogData(
                type = MainEventType.RIDE_SUGGESTION_FETCHED,
                location = location,
                origin = dalraTo.origin.location,
                destination = dalraTo.destination.location
            )
        )
    }

    /**
     * Resets all three so later checks see nothing fetched.
     */
    override fun cleanUp() {
        _rideSuggestion.value = null
        lastFetchedLocation = null
        lastFetchedTime = null
    }

    override suspend fun fetchRideSuggestion(location: Coordinates?, accuracy: Float?): RideSuggestion? {
        val response = api.getRideSuggestions(
            latitude = location?.latitude,
            longitude = location?.longitude,
            accuracy = accuracy
        )

        // With no suggested ride this returns null and leaves the previous suggestion, location
        // and time as they were.
        return response.suggestedRide?.toRideSuggestion()?.also {
            // Emitted before location and time change, so a collector reacting to it may still
            // read the earlier values.
            _rideSuggestion.value = it
            lastFetchedLocation = location
            // Wall-clock milliseconds, so a device clock change shifts any age computed from it.
            lastFetchedTime = System.currentTimeMillis()

            logRideSuggestionFetched(
                dalraTo = it,
                location = location.toActionLoggerLocation(accuracy = accuracy)
            )
        }
    }
}
