/*
 * Keeps the ride screen's state in step with the active ride. observeRideStatus, started from
 * onCreate, combines the ride flow with the safety flow and passes each non-null ride to
 * updateWithRide. That method hands the ride to small apply* reducers, and each one returns a copy
 * of RideViewModelStateModel through applyState; between them they cover status info, the pickup
 * timer, the car icon and the line price stage, while delivery contacts go to their own actions.
 * Separate collectors feed map config, the FAQ badge, the map label and the line finalization time
 * into the same state. The driver photo is published on its own SingleLiveEvent rather than in the
 * state model.
 */
package app.ride.ui3

import app.actions.ItemsListAction
import app.android.ext.getTypeName
import app.datetime.format.syncServerTimeWithDevice
import app.delivery.contacts.PersonAction
import app.delivery.contacts.mapToReceiverInfo
import app.delivery.contacts.mapToSenderInfo
import app.dispatch.CoroutineDispatcherProvider
import app.line.LinePriceDialogState
import app.line.LinePriceTimer
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import app.ride.state.LabelState
import app.ride.state.ShowUpTimeLabelManager
import app.safety2.ActiveSafetyStore
import app.service.GetAppServiceTypesUseCase
import app.state4.AppConfigRepository
import app.state4.RideRepository
import app.architecture.StatefulViewModel
import app.utils.SingleLiveEvent
import usecase.notification.RideVibrator
import coroutine.SuspendAction
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import notifications.NotificationsRepository
import ride.mapping2.GetRideUseCase
import ridepreview.RidePreviewServiceResolver
import safety.state.SafetyPreferences
import taxi.tap30.passenger.datastore.RidePreviewServiceConfig
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideStatus.CANCELED
import taxi.tap30.passenger.domain.entity.RideStatus.DRIVER_ARRIVED
import taxi.tap30.passenger.domain.entity.RideStatus.DRIVER_ASSIGNED
import taxi.tap30.passenger.domain.entity.RideStatus.DRIVER_NOT_FOUND
import taxi.tap30.passenger.domain.entity.RideStatus.FINDING_DRIVER
import taxi.tap30.passenger.domain.entity.RideStatus.FINISHED
import taxi.tap30.passenger.domain.entity.RideStatus.ON_BOARD
import taxi.tap30.passenger.domain.entity.RideTag
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch

class RideViewModel(
    private val rideRepository: RideRepository,
    private val appRepository: AppConfigRepository,
    private val getRideUseCase: GetRideUseCase,
    private val getCurrentService: GetAppServiceTypesUseCase,
    private val notificationDataStore: NotificationsRepository,
    private val getRideConfig: RidePreviewServiceResolver,
    private val getRideSafetyTutorial: SafetyPreferences,
    private val vibrateForRide: RideVibrator,
    private val safetyDataStore: ActiveSafetyStore,
    private val labelManager: ShowUpTimeLabelManager,
    private val linePriceInfoUseCase: LinePriceDialogState,
    private val lineFinalizationTimer: LinePriceTimer,
    private val updatePeykSenderInfo: PersonAction,
    private val updatePeykReceivers: ItemsListAction,
    private val fetchHintsIfNeededUseCase: SuspendAction,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<RideViewModel.RideViewModelStateModel>(
    RideViewModelStateModel(),
    coroutineDispatcherProvider
) {

    /**
     * Starts as Idle and is written only by loadDriverImage, which compares the new value with
     * this one before posting.
     */
    val driverImageProfile = SingleLiveEvent<Resource<String>>().apply { value = Idle }

    /**
     * Immutable snapshot of the screen; Resource fields stay Idle until their source has delivered
     * a value, and each reducer copies only the fields it owns.
     */
    data class RideViewModelStateModel(
        val activeRide: Resource<Ride> = Idle,
        val mapConfig: Resource<MapConfig> = Idle,
        val hasFaqNotification: Resource<Boolean> = Idle,
        val driverMarkerUrl: Resource<String> = Idle,
        val rideSafetyTutorial: Resource<SafetyPreferences.SafetyLevel> = Idle,
        val rideExtraInfo: Resource<RideExtraInfo> = Idle,
        val pickUpTimer: Resource<TimeEpoch> = Idle,
        val statusInfo: Resource<StatusInfo> = Idle,
        val canCancelRide: Boolean = false,
        val mapLabel: Resource<LabelState> = Idle,
        val shouldShowHearingImpaired: Boolean = false,
        val linePriceState: LinePriceState = LinePriceState.NoLine,
        val lineFinalizationTime: Resource<String> = Idle,
    )

    /**
     * Represents the different stages of line price finalization
     */
    enum class LinePriceState {
        /**
         * Chosen by updateLinePriceState: NoLine for rides whose serviceKey is not the LINE type,
         * Uncertain while ride.unCertainPrice is non-null, Finalized for LINE rides without it.
         */
        NoLine,
        Uncertain,
        Finalized
    }

    private fun applyActiveRide(ride: Ride, state: RideViewModelStateModel): RideViewModelStateModel {
        return state.copy(activeRide = Success(ride))
    }

    private fun applyPickUpTimer(ride: Ride, state: RideViewModelStateModel): RideViewModelStateModel {
        // The server pickup deadline is converted to device time before it is stored; callers must
        // ensure pickUpEndTime is set, as updatePickUpTimer does.
        return state.copy(pickUpTimer = Success(syncServerTimeWithDevice(TimeEpoch(ride.pickUpEndTime!!))))
    }

    private fun clearPickUpTimer(state: RideViewModelStateModel): RideViewModelStateModel {
        return state.copy(pickUpTimer = Idle)
    }

    private fun applySafetyStatus(state: RideViewModelStateModel): RideViewModelStateModel {
        return state.copy(rideSafetyTutorial = Success(getRideSafetyTutorial.safetyStatus))
    }

    private fun applyStatusInfo(
        ride: Ride,
        canCancelRide: Boolean,
        state: RideViewModelStateModel
    ): RideViewModelStateModel {
        // A null statusInfo resets the field to Idle, so a value from an earlier ride does not
        // linger.
        return state.copy(
            statusInfo = if (ride.statusInfo != null) Success(ride.statusInfo!!) else Idle,
            canCancelRide = canCancelRide
        )
    }

    private fun applyMapCarIconUrl(
        config: RidePreviewServiceConfig,
        state: RideViewModelStateModel
    ): RideViewModelStateModel {
        return state.copy(driverMarkerUrl = Success(config.mapCarIconUrl))
    }

    private fun applyUncertainLinePrice(state: RideViewModelStateModel): RideViewModelStateModel {
        return state.copy(linePriceState = LinePriceState.Uncertain)
    }

    private fun applyFinalizedLinePrice(state: RideViewModelStateModel): RideViewModelStateModel {
        return state.copy(linePriceState = LinePriceState.Finalized)
    }

    private fun applyNoLinePrice(state: RideViewModelStateModel): RideViewModelStateModel {
        return state.copy(linePriceState = LinePriceState.NoLine)
    }

    /**
     * updateWithRideAndSafety runs before applyActiveRide, and its vibration check reads
     * currentState.activeRide, which this method replaces afterwards.
     */
    fun updateWithRide(ride: Ride, safety: ActiveSafety? = null) {
        updateWithRideAndSafety(ride, safety)
        applyState { applyActiveRide(ride, this) }
        updatePickUpTimer(ride)
        loadMapCarIcon(ride)
        updateLinePriceState(ride)
        updatePeykStatus(ride)
    }

    fun updatePickUpTimer(ride: Ride) {
        // Only a LINE ride whose driver has arrived and that has a deadline gets a timer; for
        // example, an ON_BOARD LINE ride or a DRIVER_ARRIVED ride of another service falls to
        // Idle.
        if (ride.status == RideStatus.DRIVER_ARRIVED &&
            ride.serviceKey == ServiceCategoryType.LINE.getTypeName() &&
            ride.pickUpEndTime != null
        ) {
            applyState { applyPickUpTimer(ride, this) }
        } else {
            applyState { clearPickUpTimer(this) }
        }
    }

    fun observeSafetyStatus() {
        applyState { applySafetyStatus(this) }
    }

    fun updateWithRideAndSafety(ride: Ride, safety: ActiveSafety?) {
        getRideSafetyTutorial.updateSafetyCount(ride)
        loadDriverImage(ride)
        // True only for DRIVER_ARRIVED and DRIVER_ASSIGNED; FINDING_DRIVER, ON_BOARD and the
        // terminal statuses give false.
        val canCancelRide =
            listOf(DRIVER_ARRIVED, DRIVER_ASSIGNED).contains(ride.status)
        applyState { applyStatusInfo(ride, canCancelRide, this) }

        launch {
            withContext(immediateDispatcher()) {
                when {
                    // Vibrates only when the ride moves into CANCELED, DRIVER_ARRIVED or
                    // DRIVER_NOT_FOUND; a repeated emission with the same status as the stored
                    // ride stays silent.
                    ride.status == RideStatus.CANCELED ||
                            ride.status == DRIVER_ARRIVED ||
                            ride.status == DRIVER_NOT_FOUND ->
                        if (ride.status != currentState.activeRide.data?.status) {
                            vibrateForRide.vibrate(ride)
                        }
                }
                when (ride.status) {
                    FINDING_DRIVER -> {
                        // Records the finding-driver start time unless the ride carries a Prebook
                        // tag.
                        if (ride.tags?.firstOrNull { it is RideTag.Prebook } == null) {
                            rideRepository.setFindingDriverStartTime()
                        }
                    }

                    DRIVER_ASSIGNED -> {}
                    DRIVER_ARRIVED -> {}
                    ON_BOARD -> {}
                    DRIVER_NOT_FOUND -> {}
                    RideStatus.CANCELED -> {}
                    FINISHED -> {
                        if (safety?.status == "IN_PROGRESS") {
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the id from view-model state, whereas getCurrentRideStatus reads the latest ride
     * straight from the use case flow.
     */
    fun getCurrentRideId() = currentState.activeRide.data?.id

    fun getCurrentRideStatus(): Ride? = getRideUseCase.ride.value

    fun loadMapCarIcon(ride: Ride) {
        // Any exception from resolving the service config is swallowed, leaving driverMarkerUrl at
        // its previous value.
        runCatching {
            val config = getRideConfig.get(ride)
            applyState { applyMapCarIconUrl(config, this) }
        }
    }


    /**
     * observeRideStatus runs first, so a ride already held by the use case is applied before the
     * other collectors start.
     */
    override fun onCreate() {
        super.onCreate()
        observeRideStatus()
        listenToMapChanges()
        listenToUnReadMessageCounts()
        observeSafetyStatus()
        fetchHints()
    }

    fun listenToMapChanges() {
        launch {
            withContext(ioDispatcher()) {
                // A failure inside the flow ends collection quietly; mapConfig keeps the last
                // config it received.
                runCatching {
                    appRepository.getMapConfigFlow().collect {
                        applyState { copy(mapConfig = Success(it)) }
                    }
                }
            }
        }
    }

    fun listenToUnReadMessageCounts() {
        launch {
            withContext(ioDispatcher()) {
                notificationDataStore.menuNotifications().collect {
                    withContext(uiDispatcher()) {
                        // The badge is true only for a positive count, so 0 gives false and 3
                        // gives true.
                        applyState { copy(hasFaqNotification = Success(it.faq.badgeNumber > 0)) }
                    }
                }
            }
        }
    }

    fun shouldShowLinePriceFinalizationDialog(): Boolean {
        // Returns false when there is no active ride or the price is not Finalized; otherwise
        // linePriceInfoUseCase decides per ride id.
        return currentState.activeRide.data?.let {
            currentState.linePriceState == LinePriceState.Finalized && linePriceInfoUseCase
                .canShowLinePriceFinalizationDialog(it.id.id)
        } ?: false
    }

    fun shownLinePriceFinalizationDialog() {
        val currentRideId = currentState.activeRide.data?.id
        // Does nothing when no ride is active.
        currentRideId?.let { linePriceInfoUseCase.linePriceFinalizationDialogIsShown(it.id) }
    }

    /**
     * A null picture URL yields null, which skips the apply block, so the previous image stays
     * posted; a URL equal to the current value is not posted again.
     */
    fun loadDriverImage(ride: Ride) = launch {
        (ride.driver?.profile?.pictureUrl)?.let { Success(it) }
            .takeIf { driverImageProfile.value != it }
            ?.apply {
                driverImageProfile.value = this
            }
    }

    fun markLinePriceUncertain() {
        // Records the uncertain price against the ride held in state; with no active ride nothing
        // is recorded.
        currentState.activeRide.data?.let {
            linePriceInfoUseCase.setUncertainPriceLine(it.id.id)
        }
    }

    fun updatePeykStatus(ride: Ride) {
        launch {
            withContext(ioDispatcher()) {
                // For delivery only, a canceled ride's sender and receiver info is written back
                // through the two actions.
                if (getCurrentService.execute().value == AppServiceType.Tile.Delivery &&
                    ride.status == CANCELED
                ) {
                    updatePeykSenderInfo.execute(ride.mapToSenderInfo())
                    updatePeykReceivers.execute(ride.mapToReceiverInfo())
                }
            }
        }
    }

    fun updateLinePriceState(ride: Ride) {
        // Worked case: a LINE ride with unCertainPrice set becomes Uncertain and is recorded as
        // uncertain; once unCertainPrice becomes null the next update gives Finalized.
        if (ride.serviceKey == ServiceCategoryType.LINE.getTypeName()) {
            if (ride.unCertainPrice != null) {
                applyState { applyUncertainLinePrice(this) }
                markLinePriceUncertain()
            } else {
                applyState { applyFinalizedLinePrice(this) }
            }
        } else {
            applyState { applyNoLinePrice(this) }
        }
    }

    private fun fetchHints() {
        launch {
            // runCatching wraps the IO call, so a failed hint fetch is dropped without touching
            // state.
            runCatching {
                withContext(ioDispatcher()) {
                    fetchHintsIfNeededUseCase.execute()
                }
            }
        }
    }

    private fun observeRideStatus() {
        // Applies the cached ride at once without safety info; the combined collector below may
        // deliver the same ride again with safety attached.
        getRideUseCase.ride.value?.let { updateWithRide(it) }

        launch {
            labelManager.mapLabelFlow.collect { labelState ->
                applyState { copy(mapLabel = Success(labelState)) }
            }
        }
        launch {
            lineFinalizationTimer.finalizationTimeFlow.collect { time ->
                applyState { copy(lineFinalizationTime = time?.let { Success(it) } ?: Idle) }
            }
        }
        launch {
            withContext(ioDispatcher()) {
                // combine emits only after both the ride flow and the safety flow have produced a
                // value, then again whenever either changes.
                combine(
                    getRideUseCase.ride,
                    safetyDataStore.safetyFlow()
                ) { ride, safety ->
                    ride to safety
                }.collect { (ride, safety) ->
                    if (ride != null) {
                        // The timer and label manager receive this coroutine's scope, so the work
                        // they start is tied to this collector.
                        lineFinalizationTimer.setFinalizationTimer(this@launch, ride)
                        updateWithRide(ride, safety)

                        // The show-up time config comes from the cached app config and is passed
                        // as null when no config is cached.
                        labelManager.loadLabel(
                            this@launch,
                            ride,
                            appRepository.getCachedAppConfig()?.showUpTimeConfig
                        )
                    }
                }
            }

        }
    }
}
