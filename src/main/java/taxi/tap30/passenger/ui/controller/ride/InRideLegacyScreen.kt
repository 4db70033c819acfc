package taxi.tap30.passenger.ui.controller.ride

import action.InRideAction
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import config.FeatureConfig
import location.DriverLocationProvider
import messaging.RideMessenger
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import payment.RidePaymentHandler
import review.ReviewEvent
import ride.RideViewModel
import ridepreview.RidePreviewSharedViewModel
import ridestore.ActiveRideStore
import ridestore.RideHistoryStore
import ridestore.RideStatusStore
import showup.LongTermShowUpPage
import showup.ShortTermShowUpPage
import taxi.tap30.passenger.feature.ride.safetyv2.SafetyRideViewModel
import app.theme2.PassengerTheme
import tracking.RideEventTracker

// Lazy initializers that resolve the screen's dependencies from its Koin scope.

internal class RideEventTrackerProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RideEventTracker {
    /**
     * Nothing is cached here. Each call asks the scope again, and Koin throws if the scope has no
     * definition for the type.
     */
    override fun invoke(): RideEventTracker = scope.get(RideEventTracker::class, qualifier, parameters)
}

internal class FeatureConfigProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FeatureConfig {
    override fun invoke(): FeatureConfig = scope.get(FeatureConfig::class, qualifier, parameters)
}

internal class RideMessengerProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RideMessenger {
    override fun invoke(): RideMessenger = scope.get(RideMessenger::class, qualifier, parameters)
}

internal class ActiveRideStoreProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ActiveRideStore {
    override fun invoke(): ActiveRideStore = scope.get(ActiveRideStore::class, qualifier, parameters)
}

internal class RideStatusStoreProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RideStatusStore {
    override fun invoke(): RideStatusStore = scope.get(RideStatusStore::class, qualifier, parameters)
}

internal class RideHistoryStoreProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RideHistoryStore {
    override fun invoke(): RideHistoryStore = scope.get(RideHistoryStore::class, qualifier, parameters)
}

internal class RidePaymentHandlerProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RidePaymentHandler {
    override fun invoke(): RidePaymentHandler = scope.get(RidePaymentHandler::class, qualifier, parameters)
}

internal class DriverLocationProviderProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> DriverLocationProvider {
    override fun invoke(): DriverLocationProvider = scope.get(DriverLocationProvider::class, qualifier, parameters)
}

// Resolves the safety view model shared with the hosting activity.
internal class SafetyRideViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The view model is scoped to the hosting activity, so fragments asking with the same
     * qualifier get one instance. It is returned as plain ViewModel, and callers must cast it to
     * SafetyRideViewModel.
     */
    override fun invoke(): ViewModel =
        resolveViewModel(SafetyRideViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
}

@Composable
internal fun AlertComposable(screen: InRideLegacyScreen) {
    // This call runs in an effect, so it runs once when this function enters the composition.
    LaunchedEffect(Unit) {
        screen.navViewModel.showAlert()
    }
}

// Events of this kind need no handling here.
internal object WriteReviewEventConsumer : (ReviewEvent.Action) -> Unit {
    override fun invoke(action: ReviewEvent.Action) {
    }
}

internal class InRideActionHandler(
    private val screen: InRideLegacyScreen,
    private val state: RideViewModel.State
) : (InRideAction) -> Unit {
    override fun invoke(action: InRideAction) {
        // The state is captured when the handler is built, so the action is paired with that
        // snapshot's active ride, not with whatever ride is current when the action fires.
        screen.handleInRideAction(action, state.activeRide.data)
    }
}

@Composable
internal fun PassengerThemeLongTermContent(screen: InRideLegacyScreen, preview: RidePreviewSharedViewModel) {
    PassengerTheme {
        SwipeToDismissLongTermHost(screen, preview)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SwipeToDismissLongTermHost(screen: InRideLegacyScreen, preview: RidePreviewSharedViewModel) {
    // The background is empty, so nothing is drawn behind the page while it is swiped.
    SwipeToDismiss(
        state = rememberDismissState(confirmStateChange = ShowUpDismissHandler(screen)),
        background = {},
        dismissContent = { SwipeToDismissLongTermContent(preview) }
    )
}

@Composable
internal fun RowScope.SwipeToDismissLongTermContent(preview: RidePreviewSharedViewModel) {
    // The cast throws ClassCastException unless the caller passes a LongTerm preview, so this page
    // must only be hosted for that variant.
    val longTerm = preview as RidePreviewSharedViewModel.LongTerm
    LongTermShowUpPage(
        title = longTerm.title,
        description = longTerm.description,
        imageUrl = longTerm.imageUrl
    )
}

// Swiping the show-up page away in either direction dismisses it.
@OptIn(ExperimentalMaterialApi::class)
internal class ShowUpDismissHandler(private val screen: InRideLegacyScreen) : (DismissValue) -> Boolean {
    /**
     * Returning true accepts every state change, including a swipe back to Default. Only the two
     * dismissed states tell the view model the show-up page was dismissed.
     */
    override fun invoke(dismissValue: DismissValue): Boolean {
        if (dismissValue == DismissValue.DismissedToEnd || dismissValue == DismissValue.DismissedToStart) {
            screen.rideInfoViewModel.showUpDismissed()
        }
        return true
    }
}

@Composable
internal fun PassengerThemeShortTermContent(screen: InRideLegacyScreen, preview: RidePreviewSharedViewModel) {
    PassengerTheme {
        SwipeToDismissShortTermHost(screen, preview)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SwipeToDismissShortTermHost(screen: InRideLegacyScreen, preview: RidePreviewSharedViewModel) {
    SwipeToDismiss(
        state = rememberDismissState(confirmStateChange = ShowUpDismissShortTermHandler(screen)),
        background = {},
        dismissContent = { SwipeToDismissShortTermContent(preview) }
    )
}

@OptIn(ExperimentalMaterialApi::class)
internal class ShowUpDismissShortTermHandler(private val screen: InRideLegacyScreen) : (DismissValue) -> Boolean {
    /**
     * Mirrors the long-term handler. Any swipe is accepted, and only a full dismissal in either
     * direction is reported.
     */
    override fun invoke(dismissValue: DismissValue): Boolean {
        if (dismissValue == DismissValue.DismissedToEnd || dismissValue == DismissValue.DismissedToStart) {
            screen.rideInfoViewModel.showUpDismissed()
        }
        return true
    }
}

@Composable
internal fun RowScope.SwipeToDismissShortTermContent(preview: RidePreviewSharedViewModel) {
    // Same rule as the long-term page: anything other than a ShortTerm preview makes this cast
    // throw.
    val shortTerm = preview as RidePreviewSharedViewModel.ShortTerm
    ShortTermShowUpPage(
        title = shortTerm.title,
        imageUrl = shortTerm.imageUrl
    )
}
