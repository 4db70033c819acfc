/*
 * Builds a StateFlow of ride status banner options from four sources: the ride, the driver show-up
 * waiting timer, the line pick-up deadline countdown and the safety status. execute combines these
 * sources into RideServicesStates. selectOptions then picks between two layouts. The emergency
 * layout is used for an in-progress safety check while the new ride chat is off. The default
 * layout takes its title and description from the arriving-soon detector, or from the ride's
 * status details with placeholders filled by RideStatusType. Null results are filtered out, so
 * subscribers keep the last non-null options.
 */
package app.ride.service

import app.config4.GetAppConfigUseCase
import app.datetime.format.normalizeEta
import app.inridetopbanner.usecase.GetShowUpWaitingTimerInMillis
import app.ride.status.ImageConfig
import app.ride.status.RideStatusOption
import app.ride.status.RideStatusState
import app.ride.ui3.RideStatusOptions
import app.architecture.StringResource
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import ride.mapping2.GetSafetyStatusUseCase
import ride.mapping2.GetRideUseCase
import ride.presentation.RideServiceTextProvider
import ride.presentation.RideStatusParams
import editride.SafetyState
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.feature.ride.R
import taxi.tap30.passenger.ui.services.shared.RideStatusType

class RideStatusOptionsBuilder(
    private val rideUseCase: GetRideUseCase,
    private val showUpWaitingTimerUseCase: GetShowUpWaitingTimerInMillis,
    private val safetyStatusUseCase: GetSafetyStatusUseCase,
    private val linePickUpDeadlineUseCase: LinePickUpDeadlineTimeUseCase,
    private val driverArrivingSoonDetector: DriverArrivingSoonDetector,
    private val rideServiceTextProvider: RideServiceTextProvider,
    private val appConfigUseCase: GetAppConfigUseCase
) {
    /**
     * Holds one combined emission so mapLatest can destructure all four values at once.
     */
    private data class RideServicesStates(
        val ride: Ride?,
        val driverWaitingTime: Long?,
        val pickupDeadline: Long?,
        val safety: SafetyState?
    )

    /**
     * Yields null without a ride. The car URL falls back to an empty string, and the light URL is
     * passed only while the status is DRIVER_ARRIVED, otherwise null.
     */
    private fun buildDefaultOptions(
        ride: Ride?,
        driverWaitingTime: Long?,
        pickupDeadline: Long?
    ): RideStatusOptions? = ride?.let {
        val title = buildRideTitle(ride, driverWaitingTime, pickupDeadline)
        val description = buildArrivalMessage(ride, driverWaitingTime, pickupDeadline)
        val state = RideStatusState.DefaultState
        val imageConfig =
            ImageConfig.ofUrl(getCarPictureUrl(ride), getLightPictureUrl(ride).takeIf { ride.status == RideStatus.DRIVER_ARRIVED })

        RideStatusOptions(
            title = title,
            description = description,
            state = state,
            imageConfig = imageConfig,
        )
    }

    /**
     * A missing statusMessage gives an empty title. The description is present only when an
     * address exists, and it is wrapped in the your_location string.
     */
    private fun buildSafetyOptions(safetyState: SafetyState.InProgress): RideStatusOptions {
        return RideStatusOptions(
            title = safetyState.statusMessage?.let { StringResource.TextStringResource(it) } ?: StringResource.TextStringResource(""),
            description = safetyState.address?.let {
                StringResource.ResStringResource(
                    resId = R.string.your_location,
                    args = listOf(it)
                )
            },
            state = RideStatusState.EmergencyState,
            imageConfig = ImageConfig.ofResource(
                R.drawable.artwork_emergency_safety,
                null
            ),
            actions = persistentListOf(
                RideStatusOption.ShareRide2,
                RideStatusOption.SafetyGuide
            )
        )
    }

    private fun selectOptions(
        safetyState: SafetyState?,
        ride: Ride?,
        driverWaitingTime: Long?,
        pickupDeadline: Long?
    ): RideStatusOptions? {
        // Config is read again on every upstream emission, so a changed chat flag applies at the
        // next ride, timer or safety update.
        val appConfig = appConfigUseCase.execute().value
        val useNewRideChat = appConfig?.safetyConfig?.chatEnable ?: false

        return when {
            // An InProgress safety state with chatEnable true falls through to the default options
            // instead of the emergency layout.
            safetyState is SafetyState.InProgress && !useNewRideChat -> buildSafetyOptions(safetyState)
            else -> buildDefaultOptions(
                ride = ride,
                driverWaitingTime = driverWaitingTime,
                pickupDeadline = pickupDeadline
            )
        }
    }

    private fun getCarPictureUrl(ride: Ride): String = ride.driver?.vehicle?.picture?.car ?: ""

    private fun getLightPictureUrl(ride: Ride): String = ride.driver?.vehicle?.picture?.light ?: ""

    /**
     * The arriving-soon check takes precedence over the server status title. Rides for others get
     * their own arriving-soon string.
     */
    private fun buildRideTitle(
        ride: Ride,
        driverWaitingTime: Long?,
        pickupDeadline: Long?
    ): StringResource {
        return if (driverArrivingSoonDetector.execute(ride)) {
            val title = if (ride.isForOthers) {
                R.string.rfo_arriving_soon_title
            } else {
                R.string.driver_is_close
            }
            StringResource.ResStringResource(resId = title)
        } else {
            ride
                .statusDetails
                ?.title
                .orEmpty()
                .let { title ->
                    val args = buildArrivalInfo(ride, driverWaitingTime, pickupDeadline)
                    // The text fallback covers a replace call that yields null, so the raw title
                    // is still shown.
                    resolveStatusMessage(title, args) ?: StringResource.TextStringResource(title)
                }
        }
    }

    private fun buildArrivalMessage(
        ride: Ride,
        driverWaitingTime: Long?,
        pickupDeadline: Long?
    ): StringResource? {
        // In arriving-soon mode the description shows only the driver estimate, formatted by
        // normalizeEta. The status details description is ignored.
        return if (driverArrivingSoonDetector.execute(ride)) {
            ride
                .location
                ?.driverArrivalEstimation
                ?.toInt()
                ?.let {
                    StringResource.ResStringResource(
                        resId = R.string.arriving_soon_driver_arrival_time,
                        args = listOf(it.normalizeEta())
                    )
                }
        } else {
            // Without status details or a description, the banner has no description.
            ride.statusDetails?.description?.let { description ->
                val args = buildArrivalInfo(ride, driverWaitingTime, pickupDeadline)
                resolveStatusMessage(description, args)
            }
        }
    }

    /**
     * pickUpEndTime receives the remaining countdown from LinePickUpDeadlineTimeUseCase rather
     * than the raw deadline. The same params serve both title and description.
     */
    private fun buildArrivalInfo(
        ride: Ride,
        driverWaitingTime: Long?,
        pickupDeadline: Long?
    ): RideStatusParams = RideStatusParams(
        driverArrivalEstimation = ride.location?.driverArrivalEstimation,
        arrivalTime = ride.location?.arrivalTime,
        driverWaitingTime = driverWaitingTime,
        pickUpEndTime = pickupDeadline
    )

    /**
     * The message string acts as a key. If RideStatusType recognises it, that type substitutes the
     * params into the text. Otherwise the raw message is shown unchanged.
     */
    private fun resolveStatusMessage(
        message: String,
        statusParams: RideStatusParams
    ): StringResource? = RideStatusType
        .getValueOrNull(message)
        .let {
            if (it == null) {
                StringResource.TextStringResource(
                    text = message
                )
            } else {
                it.replace(
                    text = message,
                    params = statusParams,
                    rideServiceTextProvider = rideServiceTextProvider
                )
            }
        }

    /**
     * The initial value is built synchronously from the current ride with no timers, so
     * subscribers see a banner before any source emits.
     */
    fun execute(coroutineScope: CoroutineScope): StateFlow<RideStatusOptions?> {
        // Null rides are dropped, so combine produces nothing until a ride exists.
        val ride = rideUseCase.getRide().filterNotNull()
        // An empty catch ends the timer flow on error without failing the banner. The state flow
        // below then keeps its last value.
        val driverWaitingTime = showUpWaitingTimerUseCase.execute().catch { }
        // Starts on the first subscriber and begins at null, so combine is not held back waiting
        // for a countdown.
        val linePickUpDeadline = linePickUpDeadlineUseCase.execute().catch { }.stateIn(coroutineScope, SharingStarted.Lazily, null)
        val driverWaitingTimeStateFlow = driverWaitingTime.stateIn(coroutineScope, SharingStarted.Lazily, null)

        // combine emits only after every source has emitted once; both timer state flows already
        // hold null, so only the ride and safety status gate it.
        return combine(
            ride,
            driverWaitingTimeStateFlow,
            linePickUpDeadline,
            safetyStatusUseCase.execute()
        ) { ride, driverWaitingTime, pickupDeadline, safety ->
            RideServicesStates(ride, driverWaitingTime, pickupDeadline, safety)
        }.mapLatest { (ride, driverWaitingTime, pickupDeadline, safety) ->
            selectOptions(
                ride = ride,
                driverWaitingTime = driverWaitingTime,
                pickupDeadline = pickupDeadline,
                safetyState = safety
            )
        }.filterNotNull()
            .stateIn(coroutineScope, SharingStarted.Lazily, buildDefaultOptions(rideUseCase.getRide().value, null, null))
    }
}
