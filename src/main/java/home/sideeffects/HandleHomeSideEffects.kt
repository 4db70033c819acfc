/*
 * Wires the home screen's side effects from four view models, each resolved through Koin in the
 * hosting activity's view model store. A deep link and the home state decide together whether NPS
 * is skipped. That decision goes to the destination handler with the home view model and lifecycle
 * owner. One-time observers are then started, a restart check runs on every resume, and the map
 * state view model is detached when this composable leaves composition.
 */
package home.sideeffects

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.designsystem.extension.getActivity
import app.map5.MapStateManagerViewModel
import app.ride.navigation.LocalSollafenNavigator
import passenger.ridepreview.viewmodel.AppViewModel
import compose.extension.LaunchOnResume
import compose.extension.LaunchOnce
import compose.extension.state
import deeplink.DeepLinkDefinition
import app.favorite5.FavoriteViewModel
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.home.HomeViewModel

@Composable
fun HandleHomeSideEffects(deepLink: DeepLinkDefinition?) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val navigator = LocalSollafenNavigator.current
    val koinScope = currentKoinScope()
    // The context must resolve to a ComponentActivity, whose viewModelStore scopes the resolved
    // instance to that activity rather than to this composable.
    val owner1 = LocalContext.current.getActivity() as ComponentActivity
    val defaultViewModelCreationExtras = defaultExtras(owner1)
    val mapStateManagerViewModel =
        resolveViewModel(
            HomeViewModel::class,
            owner1.viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            koinScope,
            null,
        ) as HomeViewModel
    val homeViewModel: HomeViewModel = mapStateManagerViewModel
    // This is read from the home state on each composition and keys the remember below, so the
    // result is recomputed when it changes.
    val shouldSkipNpsForRideSuggestion = homeViewModel.state().value.shouldSkipNpsForRideSuggestion

    val koinScope2 = currentKoinScope()
    val owner2 = LocalContext.current.getActivity() as ComponentActivity
    val extras2 = defaultExtras(owner2)
    val favoriteViewModel =
        resolveViewModel(
            FavoriteViewModel::class,
            owner2.viewModelStore,
            null,
            extras2,
            null,
            koinScope2,
            null,
        ) as FavoriteViewModel
    val favoriteViewModel2: FavoriteViewModel = favoriteViewModel

    val koinScope3 = currentKoinScope()
    val owner3 = LocalContext.current.getActivity() as ComponentActivity
    val extras3 = defaultExtras(owner3)
    val appViewModel =
        resolveViewModel(
            AppViewModel::class,
            owner3.viewModelStore,
            null,
            extras3,
            null,
            koinScope3,
            null,
        ) as AppViewModel
    val appViewModel2: AppViewModel = appViewModel

    val koinScope4 = currentKoinScope()
    val owner4 = LocalContext.current.getActivity() as ComponentActivity
    val extras4 = defaultExtras(owner4)
    val mapStateManagerViewModel2 =
        resolveViewModel(
            MapStateManagerViewModel::class,
            owner4.viewModelStore,
            null,
            extras4,
            null,
            koinScope4,
            null,
        ) as MapStateManagerViewModel
    val mapStateManagerViewModel3: MapStateManagerViewModel = mapStateManagerViewModel2

    // NPS is skipped only for a suggested ride that has an origin and at least one destination
    val shouldSkipNpsForSuggestedRide =
        remember(deepLink, shouldSkipNpsForRideSuggestion) {
            // A null link or any other link type casts to null, which makes the result false, as
            // does a link with an origin but an empty destination list.
            val locations = deepLink as? DeepLinkDefinition.RideLocationsSelected
            shouldSkipNpsForRideSuggestion &&
                locations?.origin != null &&
                locations.destinations.isNotEmpty()
        }

    HandleHomeDeeplink()

    HandleHomeDestination(
        homeViewModel,
        lifecycleOwner,
        shouldSkipNpsForSuggestedRide,
    )

    // Each observer is started once for this composition with a no-op callback, so no UI work
    // happens here.
    LaunchOnce {
        favoriteViewModel2.observe(lifecycleOwner) {}
    }
    LaunchOnce {
        appViewModel2.observe(lifecycleOwner) {}
    }
    LaunchOnce {
        homeViewModel.observe(lifecycleOwner) {}
    }
    LaunchOnce {
        homeViewModel.observeHomeDestination()
    }
    // This runs on every resume, not just the first, so a restart requested while in the
    // background is acted on when the user returns.
    LaunchOnResume {
        if (homeViewModel.needsRestart()) {
            navigator.navigateToScreen(SollafenScreen.General.RestartApp)
        }
    }
    // The Unit key creates the effect only once, so detach runs only when this composable leaves
    // composition, not on recomposition.
    DisposableEffect(Unit) {
        DetachOnDisposeEffect(mapStateManagerViewModel3)
    }
}
