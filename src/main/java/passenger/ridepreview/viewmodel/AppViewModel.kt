/*
 * Holds app-wide state and decides whether a new ride may be requested. When created, it checks
 * the current user once and, only if that user is past init, collects FCM token emissions. Each
 * emission runs the token-sending use case on the IO dispatcher and then records the token in
 * state.
 */
package passenger.ridepreview.viewmodel

import app.account.logout.SendFCMToken as SendFcmTokenUseCase
import app.crash.AppDataStore
import app.architecture.StatefulViewModel
import auth.status.UserDataStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.RideStatus

class AppViewModel(
    private val sendFCMToken: SendFcmTokenUseCase,
    private val appDataStore: AppDataStore,
    private val userDataStore: UserDataStore,
    private val getRideUseCase: GetRideUseCase,
) : StatefulViewModel<AppViewModel.State>(State()) {


    data class State(
        val token: Resource<String> = Idle,
        val canRequestRide: Boolean = true,
        val currentService: AppServiceType? = null,
    )

    fun canRequestRide(): Boolean {
        val ride = getRideUseCase.getRide().value
        /**
         * True when there is no ride or its status is FINISHED or CANCELED; any other status
         * blocks a new request.
         */
        return ride?.status == RideStatus.FINISHED || ride?.status == RideStatus.CANCELED || ride == null

    }

    private fun observeToAppDataStore() = launch {
        val user = userDataStore.getCurrentUserStatus()
        // Only users that are past the init step send their FCM token
        val isEligibleToSendToken = (user?.takeIf { it.isPastInit() } != null)


        // A missing or ineligible user ends the coroutine here, so no token is ever collected.
        if (!isEligibleToSendToken) return@launch
        appDataStore.observeFCMToken().collect { token ->
            withContext(ioDispatcher()) {
                // Failures are caught and only printed, so the token still reaches state even when
                // sending fails.
                kotlin.runCatching { sendFCMToken.coroutine(Unit) }
            }.onFailure { it.printStackTrace() }
            applyState {
                currentState.copy(token = Success(token))
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Each onCreate call launches a new observation.
        observeToAppDataStore()
    }
}
