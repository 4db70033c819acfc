package pricelock.navigation

import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject
import addroute.AddRouteScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.pricelock.faq.FaqScreen
import app.pricelock.faq.FaqViewModel
import app.pricelock.onboarding.PriceLockOnboardingScreen
import app.pricelock.timeframe.TimeframeSelectorScreen
import app.pricelock.timeframe.TimeframeSelectorViewModel
import app.pricelock.ui.PriceLockHistoryScreen
import app.subscription.Location as Location2
import app.subscription.Subscription
import compose.extension.state
import feature.pricelock.ui.PriceLockViewModel
import flowstate.FlowStateHolder
import pricelock.preview.RoutePreviewScreen
import pricelock.preview.RoutePreviewViewModel
import pricelock.ui.center.PriceLockCenterScreen
import selectlocation.SelectLocationNavGraph
import taxi.tap30.passenger.feature.pricelock.R
import ui.snackbar.localToast as LocalToast
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

/**
 * Adds the Price Lock nested graph to [NavGraphBuilder].
 *
 * @param navController Navigation controller used for in-flow transitions.
 * @param onBackPressed Callback invoked when user wants to exit the Price Lock flow.
 * @param startDestination Start destination inside Price Lock graph.
 * @param routePreviewFirst When true, route preview navigated from onboarding "start".
 */
fun NavGraphBuilder.priceLockNavGraph(
    navController: NavController,
    onBackPressed: () -> Unit,
    startDestination: String = "price_lock_onboarding",
    routePreviewFirst: Boolean = false,
    onNavigateToRidePreview: (Subscription) -> Unit,
) {
    // startDestination must match one of the routes declared in this block. The graph's own route,
    // "price_lock_graph", is the popUpTo target when a route is confirmed.
    navigation(route = "price_lock_graph", startDestination = startDestination) {
        composable("price_lock_onboarding") {
            // checkNotNull throws IllegalStateException when no owner is provided. Inside a
            // Navigation Compose destination, the owner is that destination's back stack entry.
            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            val extras = defaultExtras(viewModelStoreOwner)
            val koinScope = currentKoinScope()
            // The ViewModel is resolved against this destination's own store. Onboarding, center
            // and history each get a separate PriceLockViewModel instance rather than a shared
            // one.
            val viewModel: PriceLockViewModel = resolveViewModel(
                PriceLockViewModel::class,
                viewModelStoreOwner.viewModelStore,
                null,
                extras,
                null,
                koinScope,
                null,
            )
            PriceLockOnboardingScreen(
                viewModel = viewModel,
                onBackPressed = onBackPressed,
                onStartClick = {
                    if (routePreviewFirst) {
                        navController.navigate("price_lock_route_preview")
                    } else {
                        navController.navigate("price_lock_add_route")
                    }
                },
            )
        }

        composable("price_lock_center") {
            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            val extras = defaultExtras(viewModelStoreOwner)
            val koinScope = currentKoinScope()
            val viewModel: PriceLockViewModel = resolveViewModel(
                PriceLockViewModel::class,
                viewModelStoreOwner.viewModelStore,
                null,
                extras,
                null,
                koinScope,
                null,
            )
            PriceLockCenterScreen(
                onBackPressed = onBackPressed,
                onAddRouteClick = { navController.navigate("price_lock_add_route") },
                onNavigateToRidePreview = { subscription -> onNavigateToRidePreview(subscription) },
                onLookupHistoryCta = { navController.navigate("price_lock_history") },

                onLockedRidePreviewRequested = { subscription -> onNavigateToRidePreview(subscription) },
                viewModel = viewModel,
                navController = navController,
            )
        }

        composable("price_lock_history") {
            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            val extras = defaultExtras(viewModelStoreOwner)
            val koinScope = currentKoinScope()
            val viewModel: PriceLockViewModel = resolveViewModel(
                PriceLockViewModel::class,
                viewModelStoreOwner.viewModelStore,
                null,
                extras,
                null,
                koinScope,
                null,
            )
            PriceLockHistoryScreen(
                onBackPressed = { navController.popBackStack() },
                onSubscriptionClick = { subscription -> onNavigateToRidePreview(subscription) },
                viewModel = viewModel,
                navController = navController,
            )
        }

        composable("price_lock_add_route") {
            AddRouteScreen(
                onBackPressed = { navController.popBackStack() },
                onAddRouteClick = { navController.navigate("price_lock_select_origin") },
                onFaqClick = { navController.navigate("price_lock_faq") },
            )
        }

        composable("price_lock_select_origin") {
            // The first-pass pickers store their choices in FlowStateHolder instead of returning a
            // result. They then move forward to the next step.
            val flowStateHolder: FlowStateHolder = koinInject()

            SelectLocationNavGraph(
                isOrigin = true,
                onConfirm = { lat, lng, shortAddress, _ ->
                    flowStateHolder.origin =
                        Location2(lat, lng, null, shortAddress, null)
                    navController.navigate("price_lock_select_destination")
                },
                onBack = { navController.popBackStack() },
            )
        }

        composable("price_lock_select_destination") {
            val flowStateHolder: FlowStateHolder = koinInject()

            SelectLocationNavGraph(
                isOrigin = false,
                onConfirm = { lat, lng, _, shortAddress ->
                    flowStateHolder.destination =
                        Location2(lat, lng, null, shortAddress, null)
                    navController.navigate("price_lock_timeframe_selector")
                },
                onBack = { navController.popBackStack() },
            )
        }

        // Origin/destination edit from route preview uses the same picker and hands the picked
        // place back to the previous backstack entry through its SavedStateHandle.
        composable(
            route = "price_lock_select_location_edit/{isOrigin}",
            arguments = listOf(
                navArgument("isOrigin") { type = NavType.BoolType },
            ),
        ) { backStackEntry ->
            val isForOrigin =
                backStackEntry.arguments?.getBoolean("isOrigin") ?: true
            // If there is no previous entry, the picked place is dropped, but the picker is still
            // popped. The is-origin value travels with the result so route preview knows which end
            // to replace.
            SelectLocationNavGraph(
                isOrigin = isForOrigin,
                onConfirm = { lat, lng, originAddress, destinationAddress ->
                    // The picker reports only the address of the end it was opened for; route
                    // preview falls back to it when no local address is stored.
                    val shortAddress = if (isForOrigin) originAddress else destinationAddress
                    val localAddress: String? = null
                    navController.previousBackStackEntry
                        ?.savedStateHandle
                        ?.apply {
                            set("select_location_has_result", true)
                            set("select_location_latitude", lat)
                            set("select_location_longitude", lng)
                            set("select_location_short_address", shortAddress)
                            set("select_location_local_address", localAddress)
                            set("select_location_is_origin", isForOrigin)
                        }
                    navController.popBackStack()
                },
                onBack = { navController.popBackStack() },
            )
        }

        composable("price_lock_timeframe_selector") {
            val flowStateHolder: FlowStateHolder = koinInject()

            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            val extras = defaultExtras(viewModelStoreOwner)
            val koinScope = currentKoinScope()
            val viewModel: TimeframeSelectorViewModel = resolveViewModel(
                TimeframeSelectorViewModel::class,
                viewModelStoreOwner.viewModelStore,
                null,
                extras,
                null,
                koinScope,
                null,
            )
            TimeframeSelectorScreen(
                viewModel = viewModel,
                onBackPressed = { navController.popBackStack() },
                // If coming from RoutePreview, we want to update the timeframe in RoutePreview state
                onContinueClick = {
                    val previousRoute = navController.previousBackStackEntry?.destination?.route
                    if (previousRoute == "price_lock_route_preview") {
                        // A result is handed back only when this selector was opened from route
                        // preview. Otherwise this is the first pass, and it moves forward to route
                        // preview.
                        navController.previousBackStackEntry?.savedStateHandle?.apply {
                            set("price_lock_has_timeframe_result", true)
                            set("price_lock_start_hour", flowStateHolder.startHour)
                        }
                        // Popping returns to the existing route preview entry, so no second copy
                        // is pushed.
                        navController.popBackStack()
                    } else {
                        navController.navigate("price_lock_route_preview")
                    }
                },
                onFaqClick = { navController.navigate("price_lock_faq") },
            )
        }

        composable("price_lock_route_preview") {

            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            val extras = defaultExtras(viewModelStoreOwner)
            val koinScope = currentKoinScope()
            val viewModel: RoutePreviewViewModel = resolveViewModel(
                RoutePreviewViewModel::class,
                viewModelStoreOwner.viewModelStore,
                null,
                extras,
                null,
                koinScope,
                null,
            )

            // Observe results from Map Pickers and Timeframe
            HandleSelectLocationResultForRoutePreview(navController, viewModel)
            // Both handlers must run on every composition of route preview so their LiveData
            // observers stay attached.
            HandleTimeframeResultForRoutePreview(navController, viewModel)

            val state by viewModel.state()
            val toast = LocalToast.current
            val context = LocalContext.current

            // Handle confirming route availability
            LaunchedEffect(state.isConfirmed) {
                if (state.isConfirmed) {
                    toast.value.success(context.getString(R.string.new_locked_route_is_added)) {}
                    // popUpTo the graph with inclusive = false clears every in-flow screen above
                    // the graph's start entry. This way, back from the center does not return into
                    // the add-route flow.
                    navController.navigate("price_lock_center") {
                        popUpTo("price_lock_graph") { inclusive = false }
                    }
                }
            }

            RoutePreviewScreen(
                viewModel = viewModel,
                onBackPressed = { navController.popBackStack() },
                detailsAction = { navController.navigate("price_lock_timeframe_selector") },
                expandAction = { navController.navigate("price_lock_faq") },
                requiresConfirmation = routePreviewFirst,
            )
        }

        composable("price_lock_faq") {
            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            val extras = defaultExtras(viewModelStoreOwner)
            val koinScope = currentKoinScope()
            val viewModel: FaqViewModel = resolveViewModel(
                FaqViewModel::class,
                viewModelStoreOwner.viewModelStore,
                null,
                extras,
                null,
                koinScope,
                null,
            )
            FaqScreen(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() },
            )
        }
    }
}

/**
 * Observes results from the Select Location screen (Map Picker) and updates the Route Preview state.
 */
@Composable
private fun HandleSelectLocationResultForRoutePreview(
    navController: NavController,
    viewModel: RoutePreviewViewModel,
) {
    // This is route preview's own entry, the same one the edit picker writes to as its
    // previousBackStackEntry. Without an entry, nothing is observed.
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle ?: return
    val selectLocationResult =
        savedStateHandle
            .getLiveData<Boolean>("select_location_has_result")
            .observeAsState()

    // Keyed on the flag's value, so the effect re-runs whenever a picker sets it again.
    LaunchedEffect(selectLocationResult.value) {
        val hasResult = selectLocationResult.value == true
        if (!hasResult) return@LaunchedEffect

        // Latitude, longitude and is-origin are required, and a missing one skips the update. A
        // missing short address becomes "". A missing local address falls back to the short
        // address.
        val lat = savedStateHandle.get<Double>("select_location_latitude") ?: return@LaunchedEffect
        val lng = savedStateHandle.get<Double>("select_location_longitude") ?: return@LaunchedEffect
        val shortAddress = savedStateHandle.get<String>("select_location_short_address") ?: ""
        val localAddress = savedStateHandle.get<String>("select_location_local_address") ?: shortAddress
        val isOrigin = savedStateHandle.get<Boolean>("select_location_is_origin") ?: return@LaunchedEffect

        viewModel.updatePlace(
            place = Location2(lat, lng, null, shortAddress, localAddress),
            isOrigin = isOrigin,
        )
        // The flag is cleared only after updatePlace, so a later recomposition or return to this
        // screen does not apply the same place twice. An early return above leaves the flag in
        // place.
        savedStateHandle.remove<Boolean>("select_location_has_result")
    }
}

/**
 * Observes results from the Timeframe Selector screen and updates the Route Preview state.
 */
@Composable
private fun HandleTimeframeResultForRoutePreview(
    navController: NavController,
    viewModel: RoutePreviewViewModel,
) {
    // Same entry and same pattern as the location handler, with a separate flag key so the two
    // results never consume each other.
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle ?: return
    val timeframeResult =
        savedStateHandle
            .getLiveData<Boolean>("price_lock_has_timeframe_result")
            .observeAsState()

    LaunchedEffect(timeframeResult.value) {
        val hasResult = timeframeResult.value == true
        if (!hasResult) return@LaunchedEffect

        // The start hour is read back as a Float. The value the timeframe selector stores must
        // keep that type for this read to yield it.
        val startHour = savedStateHandle.get<Float>("price_lock_start_hour") ?: return@LaunchedEffect
        viewModel.updateTimeframe(startHour)
        // The flag is removed after updateTimeframe, so returning to route preview later does not
        // re-apply the old start hour.
        savedStateHandle.remove<Boolean>("price_lock_has_timeframe_result")
    }
}
