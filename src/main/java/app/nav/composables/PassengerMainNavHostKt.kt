/*
 * Builds the root navigation host inside three nested theme wrappers. A navigator is fetched from
 * Koin using the activity, the nav controller and the lifecycle scope. It is registered with the
 * ride-request navigator while it stays in composition and is exposed to descendants through a
 * composition local. A start route is picked from the logged-in view model's auth destination. A
 * bottom-sheet navigator is attached through WithNavigation, the deep-link and safety-chat popup
 * handlers are composed, and the caller's builder fills an animated nav host whose four
 * transitions all use snap.
 */
package app.nav.composables

import android.app.Activity
import androidx.compose.animation.core.snap
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.location2.AuthNavigationDestination
import app.auth5.LoggedInViewModel
import app.auth.navigation.AuthNavGraphRoute
import app.designsystem.extension.LocalActivity
import app.device.showDebugErrorLog
import navigation.WithNavigation
import app.navigator.SollafenNavigator
import app.ride.navigation.LocalSollafenNavigator
import splashroutes.navigationRoute
import splash3.SplashScreenRoute
import app.theme2.LocalNavigation
import app.theme2.PassengerTheme
import app.ui.theme.PassengerOldTheme
import app.ui.theme.PassengerOldThemeWithNewToast
import com.google.accompanist.navigation.material.BottomSheetNavigator
import compose.extension.SollafenAnimatedNavHost
import navigation.superapp.navigationRoute
import org.koin.compose.getKoin
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import deeplink3.HandleDeepLink
import deeplink3.HandleSafetyChatUnreadMessagePopupNavigation
import ride.notification.RideRequestNavigator
import superapp.route.SuperAppScreenRoute

@Composable
fun PassengerMainNavHost(navHostController: NavHostController, builder: NavGraphBuilder.() -> Unit) {
    PassengerTheme(false) {
        PassengerOldThemeWithNewToast {
            PassengerOldTheme {
                // requireNotNull throws if LocalActivity supplies no Activity, so this must be
                // composed beneath a provider of one.
                val activity: Activity = requireNotNull(LocalActivity.current)
                val scope = LocalLifecycleOwner.current.lifecycleScope
                val koin = getKoin()
                // Keyed on all four inputs, so Koin is asked for a new navigator only when one of
                // them changes. parametersOf passes activity, controller and scope positionally,
                // in that order.
                val sollafenNavigator = remember(activity, navHostController, scope, koin) {
                    koin.get<SollafenNavigator> { parametersOf(activity, navHostController, scope) }
                }

                val rideRequestNavigator = koinInject<RideRequestNavigator>()

                // Keyed on the navigator instance: when it is replaced, onDispose unregisters the
                // old instance before the new effect registers the new one.
                DisposableEffect(sollafenNavigator) {
                    rideRequestNavigator.register(sollafenNavigator)
                    onDispose { rideRequestNavigator.unregister(sollafenNavigator) }
                }
                // Everything below, including routes added by builder, can read this navigator
                // from LocalSollafenNavigator.
                CompositionLocalProvider(LocalSollafenNavigator provides sollafenNavigator) {
                    val viewModel: LoggedInViewModel = koinViewModel()
                    val bottomSheetNavigator = run {
                        // skipHalfExpanded makes sheets move straight between hidden and fully
                        // expanded, with no half-open stop.
                        val bottomSheetState = rememberModalBottomSheetState(
                            initialValue = ModalBottomSheetValue.Hidden,
                            skipHalfExpanded = true,
                        )
                        // Remembered without keys, so one BottomSheetNavigator wraps the
                        // remembered sheet state for the whole composition.
                        remember { BottomSheetNavigator(bottomSheetState) }
                    }
                    // The cast throws if currentState is not LoggedInViewModel.State. The when
                    // covers three destinations; for example, Splash yields the splash screen
                    // route.
                    val startRoute = when ((viewModel.currentState as LoggedInViewModel.State).authNavigationDestination) {
                        AuthNavigationDestination.Auth -> AuthNavGraphRoute.route()
                        AuthNavigationDestination.Splash -> SplashScreenRoute.INSTANCE.navigationRoute()
                        AuthNavigationDestination.Superapp -> SuperAppScreenRoute.INSTANCE.navigationRoute()
                    }

                    WithNavigation(
                        controller = navHostController,
                        navigator = bottomSheetNavigator,
                    ) { navHost ->
                        val currentDestination = navHost.currentDestination

                        // Keyed on the route string, so the log fires once per destination change
                        // rather than on every recomposition.
                        LaunchedEffect(currentDestination?.route) {
                            showDebugErrorLog("Current Destination: ${navHost.currentDestination?.route}")
                        }

                        // These handlers are composed inside WithNavigation before the nav host,
                        // so they run on every recomposition of this block.
                        HandleSafetyChatUnreadMessagePopupNavigation(navHostController)
                        HandleDeepLink()

                        // The controller is read from LocalNavigation rather than from
                        // navHostController. snap() makes each fade complete instantly, so screen
                        // changes appear without visible animation.
                        SollafenAnimatedNavHost(
                            navController = LocalNavigation.current,
                            startDestination = startRoute,
                            modifier = Modifier.wrapContentHeight(),
                            enterTransition = {
                                fadeIn(animationSpec = snap())
                            },
                            exitTransition = {
                                fadeOut(animationSpec = snap())
                            },
                            popEnterTransition = {
                                fadeIn(animationSpec = snap())
                            },
                            popExitTransition = {
                                fadeOut(animationSpec = snap())
                            },
                            builder = builder,
                        )
                    }
                }
            }
        }
    }
}
