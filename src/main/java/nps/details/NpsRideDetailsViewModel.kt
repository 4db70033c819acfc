/*
 * Drives the ride rating screen for one ride. On creation it loads the rating details, retrying
 * once, and keeps the result as a Resource in state. After a successful load, the screen is marked
 * dismissible if the optional rating is enabled in config and the ride is old enough. A failed
 * load completes the rating with no value. It also exposes a starting map location and an
 * analytics source, chosen by whether a current ride exists.
 */
package nps.details

import app.dispatch.CoroutineDispatcherProvider
import app.config4.GetAppConfigUseCase
import app.device.TimeAssistant
import app.extensions.executeLoadable
import app.rating.nps.RideRatingCompleter
import app.architecture.StatefulFlowViewModel
import app.view.util.isNull
import analytics4.AnalyticsEventLogger
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.delay
import location4.LocationProvider2
import app.resource.Idle
import app.resource.Resource
import nps.model.NpsRideDetailsUiModel
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.ActionLoggerSource
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.toLatLng

class NpsRideDetailsViewModel(
    rideId: String,
    private val getNpsRideDetails: GetNpsRideDetails,
    private val getRideUseCase: GetRideUseCase,
    private val timeAssistant: TimeAssistant,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val completeRatingUseCase: RideRatingCompleter,
    private val userEventLogger: AnalyticsEventLogger,
    private val userLocationDataStore: LocationProvider2,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<NpsRideDetailsViewModel.State>(
    NpsRideDetailsViewModel.State(),
    coroutineDispatcherProvider
) {
    private val rideId = RideId(rideId)

    data class State(
        val rideDetails: Resource<NpsRideDetailsUiModel> = Idle,
        val dismissible: Boolean = false
    )

    /**
     * Prefers the last known location and falls back to the cached or default one; it is
     * recomputed on each read.
     */
    val initialLocation: LatLng
        get() {
            val location = userLocationDataStore.lastLocation()
                ?: userLocationDataStore.getCachedOrDefaultLocation()
            return location.toLatLng()
        }

    val npsActionLoggerSource
        get() = if (getRideUseCase.ride.value.isNull()) {
            ActionLoggerSource.Init
        } else {
            ActionLoggerSource.Finished
        }

    private fun fetchRideDetails() {
        executeLoadable(
            currentState.rideDetails,
            fetch@{
                // Tries the request up to two times, waiting between attempts.
                val count = 2
                val delayMillis = 100L
                var counter = 0
                var error: Exception? = null
                while (counter < count) {
                    try {
                        return@fetch getNpsRideDetails.execute(rideId)
                    } catch (e: Exception) {
                        error = e
                        // With count 2, the first failure sets counter to 1, waits 100 ms and
                        // retries. The second failure sets it to 2 and rethrows, so the caller
                        // sees the last error.
                        counter++
                        if (count <= counter) {
                            throw e
                        }
                        delay(delayMillis)
                    }
                }
                throw error!!
            },
            ::handleRideDetailsResult
        )
    }

    private fun handleRideDetailsResult(resource: Resource<NpsRideDetailsUiModel>) {
        // The Resource is stored before the callbacks run, so the dismissible flag set on load is
        // applied on top of the stored result.
        applyState(withRideDetails(resource))

        resource.onLoad(::onRideDetailsLoaded)
        resource.onFailed(::onRideDetailsFailed)
    }

    private fun withRideDetails(
        rideDetails: Resource<NpsRideDetailsUiModel>
    ): State.() -> State = {
        copy(
            rideDetails = rideDetails
        )
    }

    private fun onRideDetailsLoaded(uiModel: NpsRideDetailsUiModel) {
        maybeShowOptionalNps(uiModel)
    }

    private fun onRideDetailsFailed(throwable: Throwable, source: String?) {
        // When the details cannot be loaded, the rating for this ride is completed with no value.
        completeRatingUseCase.execute(null, rideId)
    }

    private val withDismissible: State.() -> State = { copy(dismissible = true) }

    private fun maybeShowOptionalNps(uiModel: NpsRideDetailsUiModel) {
        getAppConfigUseCase.execute().value?.optionalNps
            ?.takeIf { it.enabled }
            ?.let {
                // Example: now 1,000,000 ms and a delay of 600,000 ms give a threshold of 400,000.
                // A ride created at 300,000 passes the check, so the dismiss button is shown; a
                // ride created at 500,000 does not.
                val threshold = timeAssistant.getServerSyncNowMillis() - it.delayTimeMills
                if (uiModel.rideDate.value < threshold) {
                    userEventLogger.execute(
                        "nps_dismiss_button_shown"
                    )
                    applyState(withDismissible)
                }
            }
    }

    /**
     * Placed last because Kotlin runs initializers in declaration order, so rideId and
     * withDismissible already hold values when the fetch starts.
     */
    init {
        fetchRideDetails()
    }
}
