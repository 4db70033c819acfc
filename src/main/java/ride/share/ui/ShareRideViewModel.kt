package ride.share.ui

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.extensions.executeLoadable
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.location.permission.GpsPermissionState
import app.resource.Idle
import app.resource.Resource
import app.ride3.ShareRideLoader
import app.liveLocation.LiveLocationEnabledRepository
import app.liveLocation.usecase.LiveLocationEnabledUseCase
import app.location.access.GetLocationAccessStateUseCase
import app.architecture.StatefulFlowViewModel
import app.architecture.UiEffect.ApplyOnNavController
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import ride.mapping2.GetRideUseCase
import shareride.navigation.navigator
import share.route.ShareRideLocationAccessRoute
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId

class ShareRideViewModel(
    private val getRideUseCase: GetRideUseCase,
    private val getShareRide: ShareRideLoader,
    private val getLocationAccessStateUseCase: GetLocationAccessStateUseCase,
    private val liveLocationEnabledRepository: LiveLocationEnabledRepository,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val isLiveLocationEnabledUseCase: LiveLocationEnabledUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<ShareRideViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    init {
        observeRide()
        /* A configuration is required by app to show therein SMS warning */
        observeSmsWarningAppConfig()
    }

    private fun observeRide() {
        viewModelScope.launch(ioDispatcher()) {
            // Any failure is printed and ends collection for the life of this scope; nothing
            // restarts it.
            try {
                getRideUseCase.getRide().collect(RideCollector())
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    fun observeSmsWarningAppConfig() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                getAppConfigUseCase.execute().collect(AppConfigCollector())
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    var isLinkShared = false

    /* Bit of state management, so as to keep track of last value given toggle button */
    var latestLiveLocationState = false

    fun hasAllTimeLocationAccess(): Boolean = getLocationAccessStateUseCase.execute() == GpsPermissionState.AllTimeGranted

    fun liveLocationToggleChanged(turnOn: Boolean) {
        // Recorded before the permission check, so a request to turn on that is sent to the access
        // screen can be applied again on resume.
        latestLiveLocationState = turnOn
        // Turning on without all-time location access opens the access screen and leaves
        // liveLocationChecked unchanged; turning off never needs access.
        if (!hasAllTimeLocationAccess() && turnOn) sendEffect(ApplyOnNavController(::navigateTo))
        else applyState(turnOn.withLiveLocationChecked())
    }

    fun screenResumed() {
        // Re-applies a pending "on" once the user comes back having granted all-time access. A
        // link already shared then pops this screen.
        if (latestLiveLocationState && hasAllTimeLocationAccess()) liveLocationToggleChanged(turnOn = true)
        if (isLinkShared) sendEffect(ApplyOnNavController(PopBackStackAction))
    }

    /* Opens the location access screen. */
    private fun navigateTo(navController: NavHostController) {
        navController.navigate(ShareRideLocationAccessRoute.INSTANCE.navigator())
    }

    fun rideShared() {
        // Never reset here, so every later resume pops the back stack.
        isLinkShared = true
        /* Set share state loadables back to default initial state, which is "Idle" */
        applyState { resetShareLinkState() }
    }

    fun shareButtonClicked() {
        /* The shareable text is the share-ride text, its url and the ride code. */
        val ride = getRideUseCase.getRide().value ?: return
        executeLoadable(currentState.shareLinkState,
            {
                val quateVik = getShareRide.getShareRide()!!
                // The parts are joined with no separator; a null ride code adds nothing.
                quateVik.text + quateVik.url + (ride.code ?: "")
            }, { onShareLinkLoaded(ride, it) }
        )
    }

    private fun onShareLinkLoaded(ride: Ride, shareLink: Resource<String>) {
        applyState(shareLink.withShareLinkState())
        observeShareLink(shareLink, ride.id)
    }

    fun observeShareLink(shareLink: Resource<String>, rideId: RideId) {
        /* Once the share link is loaded, live location follows the toggle. */
        shareLink.onLoad { updateLiveLocation(rideId, it) }
    }

    private fun updateLiveLocation(rideId: RideId, link: String) {
        // Reads the toggle at the moment the link loads, not when the button was clicked;
        // unchecked disables live location.
        if (currentState.liveLocationChecked)
            liveLocationEnabledRepository.enableLiveLocation(rideId)
        else liveLocationEnabledRepository.disableLiveLocation()
    }

    private object PopBackStackAction : (NavHostController) -> Unit {
        override fun invoke(navController: NavHostController) {
            navController.popBackStack()
        }
    }

    private class SmsWarningReducer(private val appConfig: AppConfig?) : (ShareRideViewModel.State) -> ShareRideViewModel.State {
        override fun invoke(previousState: ShareRideViewModel.State): ShareRideViewModel.State {
            val smsWarning = appConfig?.let { config ->
                val liveLocationSharing = config.liveLocationSharing
                liveLocationSharing?.showSmsLinkWarning
            }
            // True only when a config exists and showSmsLinkWarning is exactly true; a null config
            // or null flag gives false.
            return previousState.copy(showSmsWarning = appConfig != null && smsWarning == true)
        }
    }

    /* Goes back when there is no ride; turns the toggle on when live location is already enabled for the ride. */
    private inner class RideCollector : FlowCollector<Ride?> {
        override suspend fun emit(value: Ride?) {
            // A null ride means there is nothing to share, so the screen is closed.
            if (value == null) sendEffect(ApplyOnNavController(PopBackStackAction))
            else {
                // Only the first emitted value is read. A null or false result leaves the toggle
                // as it is, so this never switches it off.
                val liveLocationEnabledNow = isLiveLocationEnabledUseCase.execute(value.id).firstOrNull()
                if (liveLocationEnabledNow == true) liveLocationToggleChanged(turnOn = true)
            }
        }
    }

    private inner class AppConfigCollector : FlowCollector<AppConfig?> {
        override suspend fun emit(value: AppConfig?) {
            applyState(SmsWarningReducer(value))
        }
    }

    private fun Boolean.withLiveLocationChecked() = { previousState: State -> previousState.copy(liveLocationChecked = this) }

    private fun Resource<String>.withShareLinkState() = { previousState: State -> previousState.copy(shareLinkState = this@withShareLinkState) }

    private fun State.resetShareLinkState() = copy(shareLinkState = Idle)

    data class State(
        val liveLocationChecked: Boolean = false,
        val showSmsWarning: Boolean = false,
        val shareLinkState: Resource<String> = Idle,
    )
}
