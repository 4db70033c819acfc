/*
 * Holds the state of a safety-confirmation screen: the safety modes to choose from, whether safety
 * chat is on, whether a ride is active, and the result of a safety request. At construction it
 * reads the app config, a feature toggle and the current ride once, and writes them into state. A
 * click on a mode starts one background request, and a newer click cancels it. Its success or
 * failure stays in safetyRequest until onSafetyRequestConsumed resets it to Idle.
 */
package safety.confirmation.ui

import androidx.lifecycle.viewModelScope
import app.callcenter.PhoneNumberHolder
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import app.safety.onboarding.RequestSafetyV3UseCase
import app.architecture.StatefulFlowViewModel
import chat.message.ChatRoomId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import location4.LocationProvider2
import kotlinx.collections.immutable.ImmutableList as c_2
import kotlinx.collections.immutable.persistentListOf
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.RideStatus

class SafetyConfirmationViewModel(
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val callCenterNumberDataStore: PhoneNumberHolder,
    private val errorParser: ErrorMessageParser,
    private val requestSafetyV3UseCase: RequestSafetyV3UseCase,
    private val userLocationDataStore: LocationProvider2,
    private val getRideUseCase: GetRideUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<SafetyConfirmationViewModel.UiState>(
    initialState = SafetyConfirmationViewModel.UiState(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {
    /**
     * isGallaRo starts as true and is overwritten during init. An Idle safetyRequest means there is
     * no result waiting to be handled.
     */
    data class UiState(
        val safetyModes: c_2<SafetyModeUiModel> = persistentListOf(),
        val safetyRequest: Resource<ChatRoomId?> = Idle,
        val loadingSafetyModeKey: String? = null,
        val isSafetyChatEnabled: Boolean = false,
        val isGallaRo: Boolean = true
    )

    /**
     * Keeps the running request so that a click on another mode can cancel it; it is null before
     * the first click.
     */
    private var safetyRequestJob: Job? = null

    /**
     * This is read from the holder on each access and is not kept in state.
     */
    val supportNumber: String
        get() = callCenterNumberDataStore.getNumber().phoneNumber

    val isGpsEnabled: Boolean
        get() = userLocationDataStore.isGpsEnabled()

    /**
     * Each loader reads its source once, so later changes to the config or the ride do not reach
     * the state.
     */
    init {
        loadSafetyModes()
        updateSafetyChatEnabled()
        updateInRideState()
    }

    private fun updateInRideState() {
        val ride = getRideUseCase.getRide().value
        // Only these three statuses give true; a null ride or any other status gives false and
        // replaces the initial true.
        val gallaRo = when (ride?.status) {
            RideStatus.DRIVER_ASSIGNED,
            RideStatus.DRIVER_ARRIVED,
            RideStatus.ON_BOARD -> true

            else -> false
        }
        applyState {
            copy(isGallaRo = gallaRo)
        }
    }

    private fun updateSafetyChatEnabled() {
        // Chat counts as on only when the config flag is exactly true and the toggle is enabled; a
        // missing config or safetyConfig counts as off.
        val configEnabled = getAppConfigUseCase.execute().value?.safetyConfig?.chatEnable == true
        val featureEnabled = FeatureToggle.GartaTec.enabled
        applyState {
            copy(isSafetyChatEnabled = configEnabled && featureEnabled)
        }
    }

    private fun loadSafetyModes() {
        val appConfig = getAppConfigUseCase.execute().value
        // A missing config or modes list gives an empty list rather than an error.
        val modes = appConfig?.safetyConfig?.modes.orEmpty()
            .map { it.toUiModel() }
            .toTypedArray()
            .let { persistentListOf(*it) }

        applyState {
            copy(safetyModes = modes)
        }
    }

    fun onRequestSafetyClick(modeKey: String) {
        // A click on the mode already loading is ignored; a click on a different mode cancels the previous request.
        if (modeKey == currentState.loadingSafetyModeKey) return
        safetyRequestJob?.cancel()

        // The key is set before the launch, so a repeated click on this mode returns at the check
        // above until the request ends.
        applyState {
            copy(
                loadingSafetyModeKey = modeKey,
            )
        }

        safetyRequestJob = viewModelScope.launch(ioDispatcher()) {
            runCatching {
                val safetyEvent = requestSafetyV3UseCase.execute(modeKey)

                // A null chatRoomId still gives Success(null), a success that carries no chat
                // room.
                val chatRoom = safetyEvent.chatRoomId?.let {
                    ChatRoomId(it)
                }

                applyState {
                    copy(
                        safetyRequest = Success(chatRoom),
                        loadingSafetyModeKey = null
                    )
                }
            }.onFailure {
                // runCatching also catches cancellation; rethrowing it stops a request cancelled
                // by a newer click from writing a Failure and clearing the newer request's loading
                // key.
                if (it is CancellationException) throw it
                it.printStackTrace()
                applyState {
                    copy(
                        safetyRequest = Failure(it, errorParser.parse(it)),
                        loadingSafetyModeKey = null
                    )
                }
            }
        }
    }

    /**
     * The screen calls this once it has handled the result, so the same Success or Failure is not
     * handled twice.
     */
    fun onSafetyRequestConsumed() {
        applyState {
            copy(
                safetyRequest = Idle
            )
        }
    }
}
