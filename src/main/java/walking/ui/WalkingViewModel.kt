/*
 * Holds one WalkingState for the walking screens and keeps it in step with several sources. The
 * app config and feature toggle are read once at construction. The user settings, the repository's
 * temporal and permanent status, and the active ride are each collected in their own IO coroutine
 * in viewModelScope, and each change is applied as a copy of the current state through applyState.
 * Public actions write through the repositories; loadable actions report their progress into
 * turnOnWalkingState or checkedChangeResult via executeLoadable. Two cancellable jobs control the
 * hint: one shows it after a delay, and one hides it two seconds later.
 */
package walking.ui

import originwalking.raldeVelConfirmed
import app.android.ext.orFalse
import app.android.ext.orTrue
import androidx.lifecycle.viewModelScope
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.extensions.executeLoadable
import walking.repository.WalkingRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.data.repository.SeniorModeSettings
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import ride.mapping2.GetRideUseCase
import app.architecture.StatefulFlowViewModel
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.WalkConfig

class WalkingViewModel(
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val walkingRepository: WalkingRepository,
    private val errorParser: ErrorMessageParser,
    private val getRideUseCase: GetRideUseCase,
    private val userSettingsRepository: SeniorModeSettings,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<WalkingViewModel.WalkingState>(WalkingState(), coroutineDispatcherProvider) {
    /**
     * Pending auto-hide timer for the hint. Each updateHintVisibility call replaces it, so only
     * the timer from the latest call can hide the hint.
     */
    private var hintJob: Job? = null
    /**
     * Delayed first showing of the hint, started by componentCreated and stoppable through
     * cancelInitialShowingHint.
     */
    private var initialHintJob: Job? = null

    /**
     * Order matters: showOnBoardingIfNeeded reads isWalkingToggleEnabled, so it has to run
     * after loadWalkConfig has applied its state.
     */
    init {
        collectWalkingSetting()
        loadWalkConfig()
        showOnBoardingIfNeeded()
        updatePermanentStatus()
        updateTemporalStatus()
        listenToActiveRide()
        fetchUserSettings()
    }

    private fun fetchUserSettings() {
        userSettingsRepository.fetchUserSettingsIfNotFetched()
    }

    private fun loadWalkConfig() {
        // Read synchronously. A null config leaves walkConfig null and turns the toggle off.
        val appConfig = getAppConfigUseCase.execute().value
        val walkConfig = appConfig?.walkConfig
        val featureEnabled = FeatureToggle.LandeLor.enabled
        val walkEnabled = walkConfig?.enabled.orFalse()

        // The toggle is on only when both the feature toggle and the config flag are true. For
        // example, the feature on with a missing config gives false.
        applyState { let {
            it.copy(
                isWalkingToggleEnabled = featureEnabled && walkEnabled,
                walkConfig = walkConfig
            )
        } }
    }

    /**
     * The flow is obtained on the calling thread and collected on IO. An error is printed and ends
     * collection, and the last published value stays in the state.
     */
    private fun collectWalkingSetting() {
        val userSettings = userSettingsRepository.userSettings()
        viewModelScope.launch(ioDispatcher()) {
            userSettings
                .catch { exception -> exception.printStackTrace() }
                .collect { settings ->
                    applyState {
                        // A missing walkingEnable counts as enabled here (orTrue). A missing
                        // config flag in loadWalkConfig counts as disabled.
                        copy(isWalkingCheckedInSetting = Success(settings.walkingEnable.orTrue()))
                    }
                }
        }
    }

    private fun showOnBoardingIfNeeded() {
        // True only while fewer than 4 showings are recorded, i.e. counts 0 to 3, and only if the
        // toggle is enabled.
        val shouldShowOnBoarding =
            walkingRepository.onBoardingShowCount < 4 && currentState.isWalkingToggleEnabled
        // When false, shouldShowOnBoarding keeps its null default. Only onBoardingShown sets it to
        // false.
        if (shouldShowOnBoarding)
            applyState { let {
                it.copy(
                    shouldShowOnBoarding = true
                )
            } }
    }

    /**
     * Records the showing in the repository and hides the onboarding. The count check runs only
     * once, at construction.
     */
    fun onBoardingShown() {
        walkingRepository.onBoardingShown()
        applyState { let {
            it.copy(
                shouldShowOnBoarding = false
            )
        } }
    }

    /**
     * Null rides are skipped, so walkingStatusFromRide keeps the last non-null ride's value. A
     * ride with a null walkingConfig or enabled flag gives Success(false).
     */
    private fun listenToActiveRide() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                getRideUseCase
                    .getRide()
                    .collect { ride ->
                        ride?.let {
                            applyState { let { it.copy(walkingStatusFromRide = Success(ride.walkingConfig?.enabled.orFalse())) } }
                        }
                    }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * distinctUntilChanged drops repeated values, so the state is copied only on a real change.
     * Init already calls this, and each further call starts another collector.
     */
    internal fun updateTemporalStatus() {
        val statusFlow = walkingRepository
            .temporalWalkingStatus
            .distinctUntilChanged()
        viewModelScope.launch(ioDispatcher()) {
            statusFlow
                .catch {
                    it.printStackTrace()
                }
                .collect { status ->
                    applyState { let { walkingState ->
                        walkingState.copy(
                            temporalWalkingStatus = Success(status)
                        )
                    } }
                }
        }
    }

    /**
     * Unlike the temporal status, this is stored as a plain Boolean, which is true before the
     * first emission.
     */
    internal fun updatePermanentStatus() {
        val statusFlow = walkingRepository
            .permanentWalkingStatus
            .distinctUntilChanged()
        viewModelScope.launch(ioDispatcher()) {
            statusFlow
                .catch {
                    it.printStackTrace()
                }
                .collect { status ->
                    applyState { let { walkingState ->
                        walkingState.copy(permanentWalkingStatus = status)
                    } }
                }
        }
    }

    /**
     * Flips the temporal status. While it is Idle, orTrue treats it as true, so the first click
     * writes false. The state itself is updated by the collector in updateTemporalStatus, not
     * here.
     */
    fun onWalkingFabClicked() {
        val newStatus = !currentState.temporalWalkingStatus.data.orTrue()
        walkingRepository.updateTemporalStatus(newStatus)
    }

    fun onSettingToggleClicked() {

        // An unknown setting (Idle) counts as false, so the task writes true. The result stays in
        // checkedChangeResult until checkedChangeConsumed resets it to Idle.
        executeLoadable(
            currentState = currentState.checkedChangeResult,
            task = {
                val newStatus = !currentState.isWalkingCheckedInSetting.data.orFalse()
                userSettingsRepository.updateLandeLorSetting(newStatus)
                newStatus
            },
            onAction = {
                applyState { let { state -> state.copy(checkedChangeResult = it) } }
            },
            errorDecoder = errorParser
        )
    }

    /**
     * raldeVelConfirmed runs on every onAction call from executeLoadable, not only on success.
     */
    fun activeWalking() {
        executeLoadable(
            currentState = currentState.turnOnWalkingState,
            task = { userSettingsRepository.updateLandeLorSetting(true) },
            onAction = {
                raldeVelConfirmed()
                applyState { let { state -> state.copy(turnOnWalkingState = it) } }
            },
            errorDecoder = errorParser
        )
    }

    /**
     * Visibility changes at once, and any earlier timer is cancelled. A true value reverts to
     * false after 2000 ms unless a later call cancels the timer. A false value only clears the
     * timer.
     */
    fun updateHintVisibility(newVisibility: Boolean) {
        applyState { let {
            it.copy(isHintVisible = newVisibility)
        } }
        hintJob?.cancel()
        hintJob = viewModelScope.launch(ioDispatcher()) {
            runCatching {
                if (newVisibility) {
                    val twoSeconds = TimeUnit.SECONDS.toMillis(2)
                    delay(twoSeconds)
                    applyState { let { currentState ->
                        currentState.copy(isHintVisible = false)
                    } }
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    fun checkedChangeConsumed() {
        applyState { let { it.copy(checkedChangeResult = Idle) } }
    }

    /**
     * Shows the hint after 1000 ms, and it then hides itself 2000 ms later. Calling this again
     * restarts the wait.
     */
    fun componentCreated() {
        initialHintJob?.cancel()
        initialHintJob = viewModelScope.launch(ioDispatcher()) {
            runCatching {
                delay(1000)
                updateHintVisibility(true)
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Stops only a hint that has not appeared yet. Once updateHintVisibility(true) has run, its
     * own timer still hides the hint.
     */
    fun cancelInitialShowingHint() {
        initialHintJob?.cancel()
    }

    /**
     * Defaults before any source reports: the toggle and the permanent status count as on,
     * shouldShowOnBoarding is undecided (null), and the loadable fields are Idle.
     */
    data class WalkingState(
        val isWalkingToggleEnabled: Boolean = true,
        val turnOnWalkingState: Resource<Unit?> = Idle,
        val isWalkingCheckedInSetting: Resource<Boolean> = Idle,
        val permanentWalkingStatus: Boolean = true,
        val shouldShowOnBoarding: Boolean? = null,
        val walkConfig: WalkConfig? = null,
        val walkingStatusFromRide: Resource<Boolean> = Idle,
        val temporalWalkingStatus: Resource<Boolean> = Idle,
        val checkedChangeResult: Resource<Boolean?> = Idle,
        val selectedItemId: String = "",
        val isHintVisible: Boolean = false
    )

    /**
     * Collects the whole ride flow, so each non-null emission starts another request with that
     * ride's id. The local setting is marked on only after a Success.
     */
    fun activeWalkingForCurrentRide() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                getRideUseCase
                    .getRide().collect { ride ->
                        ride?.let {
                            this@WalkingViewModel.executeLoadable(
                                currentState = currentState.turnOnWalkingState,
                                task = { walkingRepository.updateLandeLorSetting(true, ride.id.id) },
                                onAction = {
                                    applyState { let { state ->
                                        state.copy(turnOnWalkingState = it)
                                    } }
                                    if (it is Success) userSettingsRepository.updateLandeLorSettingLocally(true)
                                },
                                errorDecoder = errorParser
                            )
                        }
                    }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Uses only the first ride emitted, and a null ride does nothing. turnOnWalkingState is passed
     * in but not written by this onAction.
     */
    fun walkingFabClickedForCurrentRide() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                getRideUseCase
                    .getRide().first().let { ride ->
                        ride?.let {
                            // The task sends the flipped temporal status to the server for this
                            // ride. Idle counts as true, so the first call sends false.
                            this@WalkingViewModel.executeLoadable(
                                currentState = currentState.turnOnWalkingState,
                                task = {
                                    val newStatus =
                                        !currentState.temporalWalkingStatus.data.orTrue()
                                    walkingRepository.updateLandeLorSetting(newStatus, ride.id.id)
                                },
                                onAction = {
                                    if (it is Success) {
                                        // Recomputed from currentState after the call succeeds. If
                                        // the temporal status has not changed meanwhile, this is
                                        // the same value that was sent.
                                        val newStatus =
                                            !currentState.temporalWalkingStatus.data.orTrue()
                                        walkingRepository.updateTemporalStatus(newStatus)
                                    }
                                },
                                errorDecoder = errorParser
                            )
                        }
                    }
            }.onFailure { it.printStackTrace() }
        }
    }
}
