/*
 * Builds the home navigation host. It reads the pending deep link from the injected store, picks
 * the start destination from it and runs home side effects with it. It then registers three
 * routes, each with one string argument. The nav controller is provided through
 * LocalHomeNavigation so screens below can navigate.
 */
package home.nav

import androidx.compose.animation.core.snap
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation9.HomeRoute
import app.navigation9.LocalHomeNavigation
import app.ridepreview.getStartDestination
import compose.extension.SollafenAnimatedNavHost as TapsiAnimatedNavHost
import deeplink.DeepLinkDataStore
import home.sideeffects.HandleHomeSideEffects
import org.koin.compose.koinInject
import navigation.WithNavigation

@Composable
fun HomeNavGraph() {
    val deepLinkDataStore: DeepLinkDataStore = koinInject()
    val currentDeepLink = deepLinkDataStore.currentDeepLink()
    // Keyed on the value read just above, so the store is read again only when that value changes.
    // The same object then feeds both the start destination and the side effects.
    val deepLink = remember(currentDeepLink) { deepLinkDataStore.currentDeepLink() }
    // Remembering the bound reference keeps one callback instance across recompositions for as
    // long as the store is the same.
    val onDeepLinkHandled = remember(deepLinkDataStore) { deepLinkDataStore::deepLinkHandled }
    val startDestination = getStartDestination(deepLink, onDeepLinkHandled)

    HandleHomeSideEffects(deepLink = deepLink)

    WithNavigation { navController ->
        CompositionLocalProvider(
            LocalHomeNavigation provides navController,
        ) {
            // Every enter, exit and pop transition uses a snap spec, so screen changes happen at
            // once with no visible fade.
            TapsiAnimatedNavHost(
                navController = navController,
                startDestination = startDestination,
                enterTransition = { fadeIn(animationSpec = snap()) },
                exitTransition = { fadeOut(animationSpec = snap()) },
                popEnterTransition = { fadeIn(animationSpec = snap()) },
                popExitTransition = { fadeOut(animationSpec = snap()) },
            ) {
                composable(
                    route = HomeRoute.RideRequest.route(),
                    arguments = listOf(
                        navArgument("args") {
                            type = NavType.StringType
                            // RideRequest may be opened without args, in which case the argument
                            // is null.
                            nullable = true
                        },
                    ),
                    content = HomeNavComposables.homeLambda1
                )

                composable(
                    route = HomeRoute.RidePreview.route(),
                    arguments = listOf(
                        navArgument("args") {
                            type = NavType.StringType
                            // RidePreview must receive args, unlike RideRequest.
                            nullable = false
                        },
                    ),
                    content = HomeNavComposables.homeLambda2
                )

                composable(
                    route = HomeRoute.RidePreviewSettings.route(),
                    arguments = listOf(
                        navArgument("selectedServiceKey") {
                            // The settings screen requires a service key.
                            type = NavType.StringType
                            nullable = false
                        },
                    ),
                    content = HomeNavComposables.homeLambda3
                )
            }
        }
    }
}
