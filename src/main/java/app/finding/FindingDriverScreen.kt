package app.finding

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import payment.directdebit.ActionExecutor
import app.designsystem.extension.getActivity
import app.feature.findingdriver.FindingDriverViewModel
import app.finding.sideeffects.HandleFailedRequestSideEffects
import app.finding.sideeffects.HandleFindingDriverMapSideEffects
import app.finding.sideeffects.HandleRideStateSideEffects
import app.map5.MapStateManagerViewModel
import app.resource.Idle
import app.telemetry.EmbraceMoment
import app.telemetry.EmbraceMomentTracker
import compose.extension.LaunchOnResume
import compose.extension.LaunchOnce
import compose.extension.state
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject
import ride.ui.stickers.NoisyNetworkAlert
import ui.finding.FindingNavGraph

@Composable
fun FindingDriverScreen() {
    // The map view model is scoped to the hosting activity
    val koinScope = currentKoinScope()
    // The cast throws if the context does not resolve to a ComponentActivity.
    val context = LocalContext.current.getActivity() as ComponentActivity
    // Because the owner is the activity, this instance outlives the screen and is shared with
    // other screens there.
    val mapStateManagerViewModel = koinViewModel<MapStateManagerViewModel>(
        viewModelStoreOwner = context,
        scope = koinScope
    )
    // Uses the default owner, so its lifetime follows this screen's nearest store owner.
    val findingDriverViewModel = koinViewModel<FindingDriverViewModel>()
    // No lifecycle runs the view model's start (which follows the ride), so the screen does.
    LaunchOnce { findingDriverViewModel.onCreate() }
    // Reads Idle until the LiveData emits its first value.
    val isCancelDriverAllowed = findingDriverViewModel.cancelRideLiveDate.observeAsState(Idle)
    val driverLocations = findingDriverViewModel.state()
    val serviceType = findingDriverViewModel.serviceTypeLiveData.observeAsState(false)

    val actionExecutor = koinInject<ActionExecutor>()

    // Runs on every resume, not once, so these calls repeat each time the screen returns.
    LaunchOnResume {
        actionExecutor.execute()

        EmbraceMomentTracker.endEvent(EmbraceMoment.SupTtiMoment)
        EmbraceMomentTracker.endAppStartup()
    }

    HandleFailedRequestSideEffects()
    HandleFindingDriverMapSideEffects(mapStateManagerViewModel, findingDriverViewModel)
    HandleRideStateSideEffects(findingDriverViewModel)
    FindingNavGraph(
        isCancelDriverAllowed,
        driverLocations,
        serviceType,
        findingDriverViewModel::cancel
    )
    NoisyNetworkAlert()
}
