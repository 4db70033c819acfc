/*
 * Reads the pending deep link when the home screen is composed and keeps it only if it is a
 * RideLocationsSelected link. It then writes the kept link back to the store and uses it to decide
 * whether to open the full-page announcement. The DeepLinkDataStore comes from the current Koin
 * scope. ScreenStateHolder is a view model of the host activity, and AnnouncementViewModel comes
 * from the nearest view model store owner. All flags are saveable, so recreation does not repeat
 * the read or the navigation.
 */
package home.sideeffects

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.designsystem.extension.getActivity
import app.home.announcement.AnnouncementViewModel
import app.map5.RideScreen
import app.map5.ScreenStateHolder
import app.ride.navigation.LocalSollafenNavigator
import compose.extension.LaunchOnce
import deeplink.DeepLinkDataStore
import deeplink.DeepLinkDefinition
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import taxi.tap30.passenger.domain.util.SollafenScreen

@Composable
fun HandleHomeDeeplink() {
    val lifecycle = LocalLifecycleOwner.current
    val navigator = LocalSollafenNavigator.current
    val scope = currentKoinScope()
    // This state is never set, so the lookup below always falls back to emptyParametersHolder.
    val parameters = rememberUpdatedState<(() -> ParametersHolder)?>(null)
    // The store is looked up again only if the Koin scope changes.
    val deepLinkDataStore: DeepLinkDataStore = remember(null, scope) {
        scope.get<DeepLinkDataStore>(DeepLinkDataStore::class, null) { parameters.value?.invoke() ?: emptyParametersHolder() }
    }
    val activityScope = currentKoinScope()
    // Throws if the resolved activity is not a ComponentActivity.
    val activity = LocalContext.current.getActivity() as ComponentActivity
    val activityExtras = defaultExtras(activity)
    // Resolving against the activity's store shares this holder with anything else that resolves
    // it from the same activity.
    val screenStateHolder = resolveViewModel(ScreenStateHolder::class, activity.viewModelStore, null, activityExtras, null, activityScope, null)
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // This owner may be narrower than the activity, for example a navigation entry.
    val announcementViewModel = resolveViewModel(AnnouncementViewModel::class, viewModelStoreOwner.viewModelStore, null, defaultExtras(viewModelStoreOwner), null, currentKoinScope(), null)

    val deepLinkHandled = rememberSaveable { mutableStateOf(false) }
    // Null means either that no link was pending or that the link was of another type.
    val handledDeepLink = rememberSaveable { mutableStateOf<DeepLinkDefinition.RideLocationsSelected?>(null) }
    // The current deep link is read only once per saved state.
    LaunchOnce {
        if (!deepLinkHandled.value) {
            handledDeepLink.value = deepLinkDataStore.currentDeepLink() as? DeepLinkDefinition.RideLocationsSelected
            deepLinkHandled.value = true
        }
    }
    LaunchOnce {
        // A null value skips the write.
        handledDeepLink.value?.let(deepLinkDataStore::setDeepLink)
    }

    val shouldNavigateToAnnouncement = rememberSaveable { mutableStateOf(false) }
    // The full-page announcement opens at most once, on the ride request screen, when no deep link brought destinations.
    LaunchOnce {
        announcementViewModel.observe(lifecycle) { state ->
            val deepLink = handledDeepLink.value
            // With no link, or a link with empty destinations, this is true. A link with one
            // destination makes it false and suppresses the announcement.
            val hasNoDestinations = deepLink?.destinations?.isEmpty() ?: true
            val isRideRequestScreen = screenStateHolder.screen.value == RideScreen.RideRequest
            // The flag is checked and set before navigating, so later state emissions cannot open
            // the announcement twice.
            if (state.shouldShowFullPageAnnouncement && isRideRequestScreen && hasNoDestinations && !shouldNavigateToAnnouncement.value) {
                shouldNavigateToAnnouncement.value = true
                navigator.navigateToScreen(SollafenScreen.Menu.AnnouncementDetails)
            }
        }
    }
}
