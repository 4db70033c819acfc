/*
 * Drives the routing screen's state through the IntenseViewModel base, where every change is
 * requested with sendAction and a RoutingAction value. Settings, plan, trip and picture-in-picture
 * flows come from use cases and are exposed unchanged. The nested classes wrap single steps for
 * callers: function objects that send follow-up actions in a fixed order, suspend jobs for logging
 * and settings writes, and collectors. Map movement runs a small pipeline: mapMovedEvents are
 * debounced, then NavigationCameraIdleCollector checks the camera mode and may emit
 * resetFollowingButtonProgressEvents.
 */
package app.bellaza.routing

import analytics.setting.AirPollutionPlanStateChangeData
import analytics.setting.PlanState
import analytics.setting.PlanStateChangePlace
import app.analytics8.ActionLogType
import app.analytics8.ClientSideData2 as ClientSideData
import app.map2.CameraMode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce

/**
 * Nested classes receive the view model and use its private members, which Kotlin lets classes
 * nested in the same class do.
 */
class RoutingViewModel private constructor(
    initialState: RoutingState,
    private val pipModeStateFlowUseCase: PipModeStateFlowUseCase,
    settingsUseCase: SettingsUseCase,
    plansUseCase: UserPlansUseCase,
    setCurrentTripId: SetCurrentTripIdUseCase,
    currentTripUseCase: CurrentTripUseCase,
    private val tripStateUseCase: TripStateUseCase,
    private val logAction: Logger,
    private val updateSettingsPlansUseCase: UpdateSettingsPlansUseCase,
    getSettingsUseCase: GetSettingsUseCaseV2,
    private val reportError: ErrorReporter,
) : IntenseViewModel<RoutingState, RoutingEvent, RoutingViewEffect>(initialState) {

    /**
     * Built once at construction; ObservePipModeStateJob calls execute() again and collects that
     * flow on its own.
     */
    val pipMode = pipModeStateFlowUseCase.execute()

    val settingsState = settingsUseCase.flow

    val pollutionPlans = plansUseCase.airPollutionPlansFlow

    /**
     * Typed as StateFlow, so callers can read the current trip or null without collecting.
     */
    val currentTripState: StateFlow<Trip?> = currentTripUseCase.flow

    private val getSettingsUseCase = getSettingsUseCase

    /**
     * With the default MutableSharedFlow there is no replay and no buffer, so emit waits for
     * current subscribers, and an event sent with no subscriber is lost.
     */
    private val resetFollowingButtonProgressEvents = MutableSharedFlow<Unit>()

    /**
     * Input of MapMovementStabilityJob; the same no-replay rules apply, so moves sent before that
     * job collects are not seen.
     */
    private var mapMovedEvents = MutableSharedFlow<Unit>()

    /**
     * Invoked like a function in the logging payload; its result is the trip id recorded with a
     * plan change.
     */
    private val getActiveTripId = setCurrentTripId

    private fun setFollowingEnabled(enable: Boolean) {
        sendAction(RoutingAction.UpdateFollowing(enable))
    }

    /**
     * Settings are read again on each call, so a toggle is logged only if air pollution is enabled
     * at that moment.
     */
    private suspend fun canLogAirPollutionPlanStateChange(): Boolean =
        getSettingsUseCase().isAirPollutionEnabled()

    class ResetAndClearAction(
        private val viewModel: RoutingViewModel,
    ) : () -> Unit {

        override fun invoke() {
            // Following is turned off first, then the error state is cleared, as two separate
            // actions in that order.
            viewModel.setFollowingEnabled(false)
            viewModel.clearRoutingErrorState()
        }
    }

    class LogAirPollutionPlanStateChangeJob(
        private val viewModel: RoutingViewModel,
        private val enable: Boolean,
    ) {
        suspend fun run() {
            // When the setting is off the job ends without logging anything.
            if (viewModel.canLogAirPollutionPlanStateChange()) {
                // Only the type and the air pollution plan payload are set; every other field keeps its default.
                viewModel.logAction(
                    ClientSideData(
                        ActionLogType.TYPE_AIR_POLLUTION_PLAN_STATE_CHANGE,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        AirPollutionPlanStateChangeData(
                            viewModel.getActiveTripId(),
                            if (enable) PlanState.PLAN_STATE_ON else PlanState.PLAN_STATE_OFF,
                            PlanStateChangePlace.PLAN_STATE_CHANGE_PLACE_FROM_NAVIGATION,
                        ),
                    )
                )
            }
        }
    }

    class ObservePipModeStateJob(
        private val viewModel: RoutingViewModel,
    ) {
        suspend fun run() {
            // Suspends while collecting; each picture-in-picture value is handed to
            // PipModeCollector.
            viewModel.pipModeStateFlowUseCase.execute().collect(
                PipModeCollector(
                    viewModel = this.viewModel
                )
            )
        }
    }

    class UpdateAirPollutionPlanJob(
        private val viewModel: RoutingViewModel,
        private val enabled: Boolean,
    ) {
        suspend fun run() {
            // Writes only the plan switch to settings; logging the change is done by
            // LogAirPollutionPlanStateChangeJob.
            viewModel.updateSettingsPlansUseCase.execute(isAirPollutionPlanOn = enabled)
        }
    }

    class ResetAndApplyAction(
        private val viewModel: RoutingViewModel,
        private val enable: Boolean,
    ) : () -> Unit {

        override fun invoke() {
            // Following is turned off before denoise is set, so both actions reach the state in
            // this order.
            viewModel.setFollowingEnabled(false)
            viewModel.setDenoiseEnabled(enable)
        }
    }

    class NavigationCameraIdleCollector(
        private val viewModel: RoutingViewModel,
    ) : FlowCollector<Unit> {

        override suspend fun emit(value: Unit) {
            // Reads the state when the debounced event arrives; if the camera is not Idle then,
            // the event is dropped and nothing is emitted.
            if (viewModel.currentState.navigationCamera == CameraMode.Idle) {
                viewModel.resetFollowingButtonProgressEvents.emit(Unit)
            }
        }
    }

    class MapMovementStabilityJob(
        private val viewModel: RoutingViewModel,
    ) {
        suspend fun run() {
            // Example with the 100 ms delay: moves at 0, 50 and 120 ms let only the 120 ms event
            // through, at 220 ms.
            viewModel.mapMovedEvents
                .debounce(RoutingViewModel.BACK_TO_GPS_BUTTON_DELAY)
                .collect(
                    NavigationCameraIdleCollector(
                        viewModel = this.viewModel
                    )
                )
        }
    }


    private fun setDenoiseEnabled(enable: Boolean) {
        sendAction(RoutingAction.UpdateDenoise(enable))
    }

    private fun clearRoutingErrorState() {
        sendAction(RoutingAction.ClearRoutingErrorState())
    }

    companion object {
        /**
         * Milliseconds, as debounce takes a Long in milliseconds.
         */
        const val BACK_TO_GPS_BUTTON_DELAY = 100L
    }
}
