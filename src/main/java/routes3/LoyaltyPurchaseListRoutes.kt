/*
 * Registers PurchaseListRoute as a Compose navigation destination that carries no arguments. One
 * fixed path string serves both as the registered route and as the navigation target; getNavigator
 * exposes both through a RouteProvider. screen calls navGraphBuilder.composable with that path and
 * the given transitions, then gives content a RouteStack holding the back-stack entry and the
 * PurchaseListRoute receiver.
 */
package routes3

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider
import loyalty.navigation.PurchaseListRoute

/**
 * Matches navigationRoute exactly, so a call to navigate with this value lands on the registered
 * destination without extra segments.
 */
fun PurchaseListRoute.navigator(): String = "taxi/tap30/passenger/feature/loyalty/ui/navigation/LoyaltyPurchaseListScreenRoute/"
    
fun PurchaseListRoute.navigationRoute(): String = "taxi/tap30/passenger/feature/loyalty/ui/navigation/LoyaltyPurchaseListScreenRoute/"

fun PurchaseListRoute.getNavigator(): RouteProvider {
    return object : RouteProvider {
        /**
         * The qualified this keeps the extension receiver; calling navigator() without it inside
         * the object would pick the override and loop.
         */
        val navigator: PurchaseListRoute = this@getNavigator

        override fun navigator(): String = navigator.navigator()

        override fun route(): String = navigator.navigationRoute()
    }
}

/**
 * Empty, so nothing is parsed from the back-stack entry and the route needs no placeholders.
 */
fun PurchaseListRoute.arguments(): List<NamedNavArgument> {
    return emptyList()
}


@Composable
fun PurchaseListRoute.rememberArguments(bundle: Bundle): PurchaseListRoute {
    // Ignores the bundle and remembers the receiver, keeping one instance across recompositions.
    return remember { this }
}

fun PurchaseListRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<PurchaseListRoute>) -> Unit,
) = navGraphBuilder.composable(
    route = navigationRoute(),
    arguments = arguments(),
    deepLinks = deepLinks,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition,
) {

    // A null argument bundle becomes an empty one, so rememberArguments always receives a Bundle.
    val bundle = it.arguments ?: bundleOf()
    content(RouteStack(navBackStackEntry = it, argument = rememberArguments(bundle = bundle)))
}
