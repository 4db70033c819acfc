/*
 * Builds the app's root Compose UI. It gets the view models from Koin, then runs a set of
 * side-effect handlers driven by the main and permission states. It then hosts a navigation graph
 * of full screens and dialog destinations inside a full-size Box, and emits a fading permission
 * screen after that Box. Main state sets the map mode, whether the navigation container is active,
 * the navigation notification and the start destination. Permission state decides when the
 * notification-permission prompt and the permission screen appear. The current back stack entry is
 * watched so the main view model learns whether the splash destination is showing.
 */
package app.location.viewmodel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import component3.HandleApplicationStateChange
import component3.HandleLocation
import component3.HandleMap
import component3.HandleCalbevanMainActions
import component3.HandleNavigationContainerLifecycle
import component3.HandleScreenStateChange
import component3.HandleShowNotificationPermission
import component3.HandleStartNavigationNotification
import location5.LocationViewModel
import crowdsourcing.CrowdsourcingWorker
import m2.CalbevanNavHost
import app.navigation.Screens
import app.navigation2.AppScreen
import app.permission.ui.PermissionScreen
import app.permission.ui.PermissionViewModel
import app.ui.viewmodel.state
import app.splash.ui.SplashScreen
import home2.HomeScreen
import menu.MenuScreen
import bottomsheetscaffold.PreviewScreen as PreviewScreen2
import app.bellaza.routing.RoutingScreen
import settingscreen.SettingScreen
import d7.PrivacyPolicyScreen as PrivacyScreen
import app.favorite.ui.FavoriteScreen
import favorite.ui.selectfavoritedetail.SelectFavoriteDetailBottomSheet as SelectFavoriteDetailScreen
import mapandsearch.MapAndSearchScreen
import ratingandreview.RatingAndReviewScreen
import app.compose.PoiCallBottomSheet as PoiCallConfirmation
import inappropriatereport.InappropriateReportBottomSheet as InappropriateReportScreen
import inappropriatereport.DiscardInappropriateReportBottomSheet as DiscardInappropriateReport
import app.favorite3.FavoriteDetailBottomSheet as FavoriteDetailScreen
import app.favorite.remove2.RemoveFavoriteDialog as RemoveFavorite
import wb.ExitRoutingConfirmationDialog
import routingerror.RoutingFromCurrentLocationErrorDialog as RoutingFromCurrentLocationFailedException
import crowdsourcingdialog.CrowdsourcingDialog as UserVerificationFlowScreen
import csat2.CsatDialog as CsatScreen
import org.koin.androidx.compose.koinViewModel
import kotlin.reflect.KClass

@Composable
fun CalbevanMain() {
    val mainViewModel = koinViewModel<CalbevanMainViewModel>()
    val mainState = mainViewModel.state()
    // The returned instances are dropped. Calling koinViewModel still creates or retrieves them in
    // the current ViewModelStoreOwner, so they stay alive for that owner's lifetime even though
    // nothing here references them.
    koinViewModel<CrowdsourcingWorker>()
    koinViewModel<LocationViewModel>()
    val permissionViewModel = koinViewModel<PermissionViewModel>()
    val splashState = permissionViewModel.state()

    HandleLocation()
    // Each getMainState call reads the same State, so every handler gets the latest emission on
    // each recomposition.
    HandleMap(appMode = getMainState(state = mainState).appMode)
    HandleCalbevanMainActions(
        calbevanMainViewModel = { mainViewModel },
        onApplicationExitedFromPipMode = mainViewModel::onApplicationExitedFromPipMode
    )
    HandleApplicationStateChange(calbevanMainViewModel = { mainViewModel })
    HandleScreenStateChange(calbevanMainViewModel = { mainViewModel })
    // The navigation container is active only while location permission is granted; a revoked
    // permission turns the flag false on the next emission.
    HandleNavigationContainerLifecycle(
        isActive = getMainState(state = mainState).isLocationPermissionGranted
    )
    // The notification permission request is tied to the splash flow having been passed, not to
    // the permission screen being visible.
    HandleShowNotificationPermission(showPermission = getSplashState(state = splashState).isSplashScreenPassed)
    HandleStartNavigationNotification(routingState = getMainState(state = mainState).routingState)
    // The value is fixed by remember in getStartDestination, so only the startScreen seen on the
    // first composition counts.
    val startDestination = getStartDestination(startScreen = getMainState(state = mainState).startScreen)
    val navController = rememberNavController()
    val currentEntryState = navController.currentBackStackEntryAsState()
    // Reading the entry here subscribes this composable to navigation changes, and the value keys
    // the effect below, which restarts on every destination change.
    val currentEntry = getCurrentEntry(currentEntryState = currentEntryState)
    // Tell the view model whether the splash screen is the current destination
    LaunchedEffect(currentEntry) {
        // This re-reads the State inside the coroutine; at launch it matches the key. Example:
        // going from Splash to Home restarts the effect, hasRoute(Screens.Splash::class) is false,
        // and false is reported. With no entry yet, the elvis also yields false.
        val entry = getCurrentEntry(currentEntryState = currentEntryState)
        val splashIsShowed = entry?.destination?.hasRoute(Screens.Splash::class) ?: false
        mainViewModel.updateSplashScreenIsShowed(isShowed = splashIsShowed)
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // Each builder call registers a destination keyed by a Screens class, so navigation uses
        // typed route objects instead of strings.
        CalbevanNavHost(
            startDestination = startDestination,
            controller = navController,
            builder = {
                composable<Screens.Splash> {
                    SplashScreen()
                }
                composable<Screens.Home> {
                    HomeScreen()
                }
                composable<Screens.Menu> {
                    MenuScreen()
                }
                composable<Screens.Preview2> {
                    PreviewScreen2()
                }
                composable<Screens.Routing> {
                    RoutingScreen()
                }
                composable<Screens.Setting> {
                    SettingScreen()
                }
                composable<Screens.PrivacyPolicy> {
                    PrivacyScreen()
                }
                composable<Screens.Favorite2> {
                    FavoriteScreen()
                }
                dialog<Screens.SelectFavoriteDetail>(
                    typeMap = Screens.SelectFavoriteDetail.typeMap,
                    dialogProperties = DialogProperties(dismissOnClickOutside = true, usePlatformDefaultWidth = false)
                ) {
                    SelectFavoriteDetailScreen()
                }
                composable<Screens.MapAndSearch>(typeMap = Screens.MapAndSearch.typeMap) {
                    MapAndSearchScreen()
                }
                composable<Screens.RatingAndReview>(typeMap = Screens.RatingAndReview.typeMap) {
                    RatingAndReviewScreen()
                }
                dialog<Screens.PoiCall>(
                    typeMap = Screens.PoiCall.typeMap,
                    dialogProperties = DialogProperties(dismissOnClickOutside = true, usePlatformDefaultWidth = false)
                ) {
                    PoiCallConfirmation()
                }
                dialog<Screens.InappropriateReport>(
                    typeMap = Screens.InappropriateReport.typeMap,
                    dialogProperties = DialogProperties(dismissOnClickOutside = false, usePlatformDefaultWidth = false)
                ) {
                    InappropriateReportScreen()
                }
                dialog<Screens.DiscardInappropriateReport>(
                    dialogProperties = DialogProperties(dismissOnClickOutside = false, usePlatformDefaultWidth = false)
                ) {
                    DiscardInappropriateReport()
                }
                dialog<Screens.FavoriteDetail>(
                    typeMap = Screens.FavoriteDetail.typeMap,
                    dialogProperties = DialogProperties(dismissOnClickOutside = true, usePlatformDefaultWidth = false)
                ) {
                    FavoriteDetailScreen()
                }
                dialog<Screens.RemoveFavorite>(
                    typeMap = Screens.RemoveFavorite.typeMap,
                    dialogProperties = DialogProperties(dismissOnClickOutside = true, usePlatformDefaultWidth = false)
                ) {
                    RemoveFavorite()
                }
                dialog<Screens.ExitRoutingConfirmation>(
                    dialogProperties = DialogProperties(dismissOnClickOutside = true, usePlatformDefaultWidth = false)
                ) {
                    ExitRoutingConfirmationDialog()
                }
                dialog<Screens.RoutingFromCurrentLocationError>(
                    dialogProperties = DialogProperties(dismissOnClickOutside = true, usePlatformDefaultWidth = false)
                ) {
                    RoutingFromCurrentLocationFailedException()
                }
                dialog<Screens.Crowdsourcing>(
                    dialogProperties = DialogProperties(dismissOnClickOutside = true, usePlatformDefaultWidth = false)
                ) {
                    UserVerificationFlowScreen()
                }
                dialog<Screens.Csat>(
                    dialogProperties = DialogProperties(dismissOnClickOutside = true, usePlatformDefaultWidth = false)
                ) {
                    CsatScreen()
                }
            }
        )
    }
    // Emitted after the Box, so it is placed after the nav host in the caller's layout. Visibility
    // follows shouldShowPermissionScreen, fading in and out instead of appearing abruptly.
    AnimatedVisibility(
        visible = getSplashState(state = splashState).shouldShowPermissionScreen,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // It receives the same permission view model whose state controls this visibility, so its
        // actions can hide it again.
        PermissionScreen(
            permissionViewModel = { permissionViewModel },
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Reading value here, during composition, subscribes CalbevanMain to the state, so it recomposes when
 * the view model emits a new State2.
 */
private fun getMainState(state: State<CalbevanMainViewModel.State>): CalbevanMainViewModel.State = state.value

/**
 * Like getMainState, reading value during composition makes CalbevanMain recompose on each new
 * permission state.
 */
private fun getSplashState(state: State<PermissionViewModel.State>): PermissionViewModel.State =
    state.value

/**
 * Maps the AppScreen start choice to the Screens route class the nav host takes as its start
 * destination.
 */
@Composable
fun getStartDestination(startScreen: AppScreen): KClass<out Screens> = remember {
    when (startScreen) {
        AppScreen.Splash -> Screens.Splash::class
        AppScreen.Home -> Screens.Home::class
        AppScreen.Routing -> Screens.Routing::class
    }
}

/**
 * This returns null until the nav controller has a back stack entry; callers handle that with safe
 * calls.
 */
private fun getCurrentEntry(currentEntryState: State<NavBackStackEntry?>) = currentEntryState.value
