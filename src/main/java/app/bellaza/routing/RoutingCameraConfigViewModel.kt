/*
 * Chooses a map camera preset (zoom, tilt and a speed category) during navigation from the current
 * speed and the driver's progress through the active route step. Speed and route progress arrive
 * through public calls that write two MutableStateFlows. A combined flow turns each speed and step
 * pair into emission data and drops repeats of the same camera type. A collectLatest consumer
 * waits the computed delay, publishes the camera into State, then records the applied leg, step
 * and speed mode in navigationState, which the decision helpers read on the next emission. The
 * pipeline starts once in init, and only if the navigation camera is enabled in the app config at
 * that moment.
 */
package app.bellaza.routing

import androidx.lifecycle.viewModelScope
import m2.BaseViewModel
import app.bottombar.MoveInfoUiModel
import app.bottombar.PriorityLevel
import app.bottombar.RoutingCameraConfigEmissionData
import app.bottombar.RoutingCameraConfigSpeedAndStepInfos
import app.bottombar.RoutingCameraConfigUiModel
import app.bottombar.SpeedCategory
import app.bottombar.toRoutingCameraConfigSpeedAndStepInfos
import app.config2.GetAppConfigFlowUseCase
import app.config3.NavigationCameraConfig
import app.navigation.format.GetActiveRouteIndexUseCase
import app.navigation.format.GetRoutesUseCase
import app.navigation10.LegStep
import app.navigation10.NavigationRoute
import app.navigation10.RoutesModel
import app.navigation10.StepType
import app.navigation10.TurnDirection
import dispatchers.DispatcherProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RoutingCameraConfigViewModel(
    private val getAppConfigFlowUseCase: GetAppConfigFlowUseCase,
    private val getRoutesFlowUseCase: GetRoutesUseCase,
    private val getActiveRouteIndexFlowUseCase: GetActiveRouteIndexUseCase,
    coroutineDispatcherProvider: DispatcherProvider
) : BaseViewModel<RoutingCameraConfigViewModel.State, Unit>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {
    /**
     * Latest speed; it starts at 0, which maps to PriorityLevel.Low until a real reading arrives.
     */
    private val speedFlow = MutableStateFlow(0)
    /**
     * Latest step snapshot; buildMoveInfo returns null, so nothing is emitted, while its leg or
     * step index is null.
     */
    private val moveInfoFlow = MutableStateFlow(MoveInfoUiModel())
    /**
     * Snapshot of the last camera actually applied, written only after the delay in
     * onNewRoutingCameraConfigEmissionData; while its speed mode is unset, getDelayForSpeedMode
     * returns 0, so the first camera applies at once.
     */
    private var navigationState = RoutingCameraConfigSpeedAndStepInfos(null, null, null, false)

    /**
     * Step types matched against the banner's type string through value; both the high-speed and
     * low-speed checks use this list via isCameraTriggerManeuver.
     */
    private val highSpeedManeuverTypes = listOf(
        StepType.TURN,
        StepType.ON_RAMP,
        StepType.OFF_RAMP,
        StepType.FORK,
        StepType.END_OF_ROAD,
        StepType.ROUNDABOUT,
        StepType.ROTARY,
        StepType.ROUNDABOUT_TURN,
        StepType.EXIT_ROUNDABOUT,
        StepType.EXIT_ROTARY
    )

    /**
     * Depart and continue steps count as triggers only when hasTurnModifier also holds.
     */
    private val startManeuverTypes = listOf(
        StepType.DEPART,
        StepType.CONTINUE
    )

    /**
     * Each access calls execute() again and reads .value at that moment, so route lookups see the
     * routes current at the time of the call.
     */
    private val routesFlow get() = getRoutesFlowUseCase.execute()

    init {
        observeRoutingSpeedAndMoveInfo()
    }

    fun onSpeedInfoUpdated(speed: Int) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // A StateFlow ignores a value equal to its current one, so repeated identical speeds
            // cause no recomputation.
            speedFlow.update { speed }
        }
    }

    /**
     * Takes the step at stepIndex (the first remaining step) and stores its primary banner type
     * and modifier with the remaining distance. If the route, leg, step or banner is missing,
     * moveInfoFlow keeps its previous value. Example: a 300 step with 120 traveled gives 180
     * remaining; 350 traveled gives 0 after coerceAtLeast.
     */
    fun updateMoveInfo(legIndex: Int, stepIndex: Int, currentStepTraveledDistance: Int) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getRemainingSteps(legIndex, stepIndex)?.firstOrNull()?.let { step ->
                step.bannerInstructions.firstOrNull()?.primary?.let {
                    moveInfoFlow.update { _ ->
                        MoveInfoUiModel(
                            legIndex = legIndex,
                            stepIndex = stepIndex,
                            type = it.type,
                            modifier = it.modifier,
                            currentStepTraveledDistance = currentStepTraveledDistance.toDouble(),
                            remainingDistance = (step.distance - currentStepTraveledDistance).coerceAtLeast(0.0)
                        )
                    }
                }
            }
        }
    }

    /**
     * True only for a trigger step when the high-speed distance rule holds, or when the maneuver
     * camera is already shown and the next maneuver is within the ignore distance, which keeps
     * that camera through back-to-back maneuvers.
     */
    private fun shouldUseHighSpeedCamera(
        isCameraTrigger: Boolean,
        speedMode: PriorityLevel,
        remainingDistance: Double?
    ): Boolean {
        return isCameraTrigger && (isWithinHighSpeedDistance(speedMode, remainingDistance)
                || isWithinManeuverCameraDistance(remainingDistance))
    }

    /**
     * Default threshold 200 when config lacks it: at High speed, 150 remaining qualifies and 250
     * does not.
     */
    private fun isWithinHighSpeedDistance(
        speedMode: PriorityLevel,
        remainingDistance: Double?,
    ): Boolean {
        return speedMode == PriorityLevel.High
                && remainingDistance != null
                && remainingDistance <= getHighSpeedManeuverDistance()
    }

    /**
     * True when the step differs from the last applied one, the maneuver camera is showing and at
     * least the configured distance (default 50) has been traveled into this step; it forces a
     * zero delay, so the camera leaves maneuver mode without waiting.
     */
    private fun isBeyondManeuverCameraDelay(isSameStep: Boolean, currentStepTraveledDistance: Double?): Boolean {
        return !isSameStep
                && currentCameraConfigUiModel()?.type == SpeedCategory.Maneuver
                && currentStepTraveledDistance != null
                && currentStepTraveledDistance >= getManeuverCameraModeDistance()
    }

    /**
     * Matches only when leg and step equal those last applied and that emission was already
     * flagged as back to normal; null indices never match.
     */
    private fun isSameStepAsNavigationState(
        legIndex: Int?,
        stepIndex: Int?
    ): Boolean {
        return legIndex != null && stepIndex != null
                && legIndex == navigationState.legIndex
                && stepIndex == navigationState.stepIndex
                && navigationState.isBackedToNormalCameraAfterManeuver
    }

    /**
     * A null model or type gives false.
     */
    private fun isCameraTriggerManeuver(
        moveInfoUiModel: MoveInfoUiModel?
    ): Boolean {
        return isHighSpeedManeuverType(moveInfoUiModel?.type)
                || isStartManeuver(moveInfoUiModel)
    }

    /**
     * Counterpart of shouldUseHighSpeedCamera for Normal and Low speed modes, with a shorter
     * default distance.
     */
    private fun shouldUseLowSpeedCamera(
        isCameraTrigger: Boolean,
        speedMode: PriorityLevel,
        remainingDistance: Double?
    ): Boolean {
        return isCameraTrigger && (isWithinLowSpeedDistance(speedMode, remainingDistance)
            || isWithinManeuverCameraDistance(remainingDistance))
    }

    /**
     * Default 100: at speed 50 (Normal), 90 remaining qualifies; at speed 90 (High) this returns
     * false and only the high-speed rule can apply.
     */
    private fun isWithinLowSpeedDistance(
        speedMode: PriorityLevel,
        remainingDistance: Double?,
    ): Boolean {
        return speedMode != PriorityLevel.High &&
                remainingDistance != null &&
                remainingDistance <= getLowSpeedManeuverDistance()
    }

    private fun isWithinManeuverCameraDistance(
        remainingDistance: Double?
    ): Boolean {
        // Reads the published State, so it reflects the camera shown after its delay, not one
        // still pending. Default 400: with the maneuver camera shown, a next maneuver 350 away
        // keeps it and 450 does not.
        return remainingDistance != null &&
                currentCameraConfigUiModel()?.type == SpeedCategory.Maneuver &&
                (remainingDistance < getCameraChangeIgnoreDistance())
    }

    private fun getSpeedModeDelay(
        shouldSetManeuverCamera: Boolean,
        isBeyondManeuverCameraDelay: Boolean,
        speedMode: PriorityLevel
    ): Long {
        // Maneuver cameras and exits past the maneuver distance apply immediately; other
        // speed-mode cameras wait as getDelayForSpeedMode decides.
        return if (shouldSetManeuverCamera || isBeyondManeuverCameraDelay) {
            0L
        } else {
            getDelayForSpeedMode(speedMode)
        }
    }

    private fun currentCameraConfigUiModel(): RoutingCameraConfigUiModel? {
        return currentState.cameraConfigUiModel
    }

    private fun observeRoutingSpeedAndMoveInfo() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Config is checked once, so a camera enabled later does not start the pipeline.
            if (!isNavigationCameraEnabled()) return@launch
            combine(speedFlow, moveInfoFlow) { speed, moveInfo ->
                buildMoveInfo(speed = speed, moveInfo = moveInfo)
            }.filterNotNull()
                .distinctUntilChangedBy {
                    // Only emissions whose camera type differs from the previous one pass, so
                    // navigationState is not refreshed while the type stays the same.
                    it.cameraConfig.type
                }.collectLatest {
                    // collectLatest cancels a pending delayed apply when a new type arrives, so a
                    // short-lived change never reaches State.
                    onNewRoutingCameraConfigEmissionData(it)
                }
        }
    }

    private fun getCurrentRouteResponse(): RoutesModel? {
        return routesFlow.value
    }

    private fun getCurrentRoute(): NavigationRoute? {
        // getOrNull returns null when the active index is out of range.
        return getCurrentRouteResponse()?.routes?.getOrNull(getActiveRouteIndex())
    }

    private fun getActiveRouteIndex() = activeRouteIndexFlow().value

    private fun activeRouteIndexFlow() = getActiveRouteIndexFlowUseCase.execute()

    private fun getRemainingSteps(legIndex: Int, stepIndex: Int): List<LegStep>? {
        // drop returns an empty list when stepIndex exceeds the step count, so callers get no
        // step; a negative stepIndex makes drop throw IllegalArgumentException.
        return getCurrentRoute()?.legs?.getOrNull(legIndex)?.steps?.drop(stepIndex)
    }

    private suspend fun onNewRoutingCameraConfigEmissionData(emissionData: RoutingCameraConfigEmissionData) {
        // The state is written after the delay and navigationState after the state, so later
        // decisions compare against the camera just shown; cancellation during the delay writes
        // neither.
        delay(emissionData.durationTimeForEmission)
        applyState {
            copy(cameraConfigUiModel = emissionData.cameraConfig)
        }
        navigationState = emissionData.toRoutingCameraConfigSpeedAndStepInfos()
    }

    private fun getNavigationCamera(): NavigationCameraConfig? {
        return getAppConfigFlowUseCase.execute().value?.navigationCamera
    }

    private fun isNavigationCameraEnabled(): Boolean {
        // A missing config or camera section counts as disabled.
        return getNavigationCamera()?.enable ?: false
    }

    private fun getCameraChangeIgnoreDistance(): Int {
        // Each distance getter reads the current config on every call and falls back to a fixed
        // default when the value is absent.
        return getNavigationCamera()?.distanceForIgnoringCameraChangeForTwoBackToBackManeuvers
            ?: 400
    }

    private fun getManeuverCameraModeDistance(): Int {
        return getNavigationCamera()?.distanceForIgnoringManeuverCameraModeAfterManeuver
            ?: 50
    }

    private fun getHighSpeedManeuverDistance(): Int {
        return getNavigationCamera()?.distanceToManeuverAtHighSpeed
            ?: 200
    }

    private fun getLowSpeedManeuverDistance(): Int {
        return getNavigationCamera()?.distanceToManeuverAtLowAndNormalSpeed
            ?: 100
    }

    private fun createCameraConfigForSpeedMode(speedMode: PriorityLevel): RoutingCameraConfigUiModel {
        return when (speedMode) {
            PriorityLevel.Low -> createLowSpeedCameraConfig()
            PriorityLevel.Normal -> createNormalSpeedCameraConfig()
            PriorityLevel.High -> createHighSpeedCameraConfig()
        }
    }

    // Delay before switching to the new speed mode camera, depending on the last emitted speed mode.
    private fun getDelayForSpeedMode(speedMode: PriorityLevel): Long {
        // Any switch to High waits 4000 ms and any switch to Low 2000 ms. To Normal, the wait is
        // 4000 ms except from High, which waits 2000 ms. Example: dropping from speed 90 to 50
        // (High to Normal) waits 2000 ms.
        val currentSpeedMode = navigationState.speedMode ?: return 0L

        return when (speedMode) {
            PriorityLevel.High -> {
                when (currentSpeedMode) {
                    PriorityLevel.Low -> 4000L
                    PriorityLevel.Normal -> 4000L
                    PriorityLevel.High -> 4000L
                }
            }
            PriorityLevel.Normal -> {
                when (currentSpeedMode) {
                    PriorityLevel.Low -> 4000L
                    PriorityLevel.Normal -> 4000L
                    PriorityLevel.High -> 2000L
                }
            }
            PriorityLevel.Low -> {
                when (currentSpeedMode) {
                    PriorityLevel.Low -> 2000L
                    PriorityLevel.Normal -> 2000L
                    PriorityLevel.High -> 2000L
                }
            }
        }
    }

    private fun createLowSpeedCameraConfig() = RoutingCameraConfigUiModel(
        type = SpeedCategory.LowSpeed,
        zoom = 17.65f,
        tilt = 45f,
    )

    private fun createHighSpeedCameraConfig() = RoutingCameraConfigUiModel(
        type = SpeedCategory.HighSpeed,
        zoom = 17.5f,
        tilt = 55f
    )

    private fun createNormalSpeedCameraConfig() = RoutingCameraConfigUiModel(
        type = SpeedCategory.NormalSpeed,
        zoom = 17.65f,
        tilt = 50f
    )

    /**
     * The only preset with tilt 0; its Maneuver type is what the distance checks read back from
     * State.
     */
    private fun createManeuverCameraConfig() = RoutingCameraConfigUiModel(
        type = SpeedCategory.Maneuver,
        zoom = 17.5f,
        tilt = 0f
    )

    private fun isHighSpeedManeuverType(type: String?): Boolean {
        // Compares the raw banner type string with each enum's value; null never matches.
        return highSpeedManeuverTypes.any { type == it.value }
    }

    private fun isStartManeuver(moveInfo: MoveInfoUiModel?): Boolean {
        return startManeuverTypes.any { moveInfo?.type == it.value } && hasTurnModifier(moveInfo)
    }

    private fun hasTurnModifier(moveInfo: MoveInfoUiModel?): Boolean {
        // A missing or straight modifier counts as no turn, so a plain depart or continue does not
        // trigger the maneuver camera.
        return moveInfo?.modifier != null && moveInfo.modifier != TurnDirection.STRAIGHT.value
    }

    /**
     * Example: speed 30 (Normal), a turn step 80 away, maneuver camera not shown. The low-speed
     * rule holds (80 ≤ 100), so a maneuver config is returned with delay 0.
     */
    private fun buildMoveInfo(speed: Int, moveInfo: MoveInfoUiModel): RoutingCameraConfigEmissionData? {
        val speedMode = getSpeedModeForSpeed(speed)
        val remainingDistance = moveInfo.remainingDistance
        val legIndex = moveInfo.legIndex
        val stepIndex = moveInfo.stepIndex
        val currentStepTraveledDistance = moveInfo.currentStepTraveledDistance
        val isSameStep = isSameStepAsNavigationState(legIndex, stepIndex)
        val isBeyondManeuverCameraDelay = isBeyondManeuverCameraDelay(isSameStep, currentStepTraveledDistance)
        val isCameraTrigger = isCameraTriggerManeuver(moveInfo)
        val shouldUseHighSpeedCamera = shouldUseHighSpeedCamera(isCameraTrigger, speedMode, remainingDistance)
        val shouldUseLowSpeedCamera = shouldUseLowSpeedCamera(isCameraTrigger, speedMode, remainingDistance)
        // The helpers above tolerate null indices; this check then returns null, which
        // filterNotNull drops.
        return if (moveInfo.legIndex != null && moveInfo.stepIndex != null) {
            val shouldSetManeuverCamera = shouldUseLowSpeedCamera || shouldUseHighSpeedCamera
            // Stored into navigationState after applying, making isSameStep true for later
            // emissions on this step.
            val isToBackToNormalCamera = isSameStep || isBeyondManeuverCameraDelay
            val config = if (shouldSetManeuverCamera) {
                createManeuverCameraConfig()
            } else createCameraConfigForSpeedMode(speedMode)
            RoutingCameraConfigEmissionData(
                legIndex = legIndex,
                stepIndex = stepIndex,
                durationTimeForEmission = getSpeedModeDelay(
                    shouldSetManeuverCamera = shouldSetManeuverCamera,
                    isBeyondManeuverCameraDelay = isBeyondManeuverCameraDelay,
                    speedMode = speedMode
                ),
                cameraConfig = config,
                speedMode = speedMode,
                isBackedToNormalCameraAfterManeuver = isToBackToNormalCamera
            )
        } else null
    }

    /**
     * Comparisons are strict: 80 is Normal, 81 High, 20 Low, 21 Normal.
     */
    private fun getSpeedModeForSpeed(speed: Int) = if (speed > 80) {
        PriorityLevel.High
    } else if (speed > 20) {
        PriorityLevel.Normal
    } else {
        PriorityLevel.Low
    }

    /**
     * cameraConfigUiModel stays null until the first delayed apply.
     */
    data class State(
        val cameraConfigUiModel: RoutingCameraConfigUiModel? = null
    )

    /**
     * Converts remaining distance into traveled distance: a 300 step with 80 remaining gives 220.
     * If the step is not found, stepDistance is 0 and traveled becomes 0; updateMoveInfo then
     * finds no step and changes nothing. toInt drops the fractional part.
     */
    fun routeProgressChanged(
        legIndex: Int,
        stepIndex: Int,
        currentStepRemainingDistance: Int,
    ) {
        val stepDistance = getCurrentRoute()?.legs?.getOrNull(legIndex)?.steps?.getOrNull(stepIndex)?.distance ?: 0.0
        updateMoveInfo(
            legIndex = legIndex,
            stepIndex = stepIndex,
            currentStepTraveledDistance = (stepDistance - currentStepRemainingDistance).coerceAtLeast(0.0).toInt(),
        )
    }

}
