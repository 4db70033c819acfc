/*
 * Registers the bank selection screen in a Compose navigation graph. The route has no arguments,
 * so navigationRoute and navigator both give one constant string, and screen hands its content the
 * back stack entry paired with the receiver route object.
 */
package destination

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
import app.directdebit.navigation.BankSelectionRoute

/**
 * The route has no arguments, so every BankSelectionRoute maps to this one fixed string.
 */
fun navigationRoute(bankSelectionRoute: BankSelectionRoute): String =
    "taxi/tap30/passenger/feature/directdebit/navigation/BankSelectionRoute/"

/**
 * Empty because the route string has no placeholders; any placeholder added to it would need a
 * matching NamedNavArgument here.
 */
fun arguments(bankSelectionRoute: BankSelectionRoute): List<NamedNavArgument> = emptyList()

/**
 * Ignores the bundle and returns the receiver route, remembered for the entry's composition, since
 * there is nothing to read from the bundle.
 */
@Composable
fun rememberArguments(bankSelectionRoute: BankSelectionRoute, bundle: Bundle): BankSelectionRoute =
    remember { bankSelectionRoute }

/**
 * With no arguments to fill in, the destination equals the route pattern.
 */
fun navigator(bankSelectionRoute: BankSelectionRoute): String = navigationRoute(bankSelectionRoute)

/**
 * Adds the bank selection destination to [navGraphBuilder]; the pop transitions default to the
 * enter and exit ones.
 */
fun BankSelectionRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<BankSelectionRoute>) -> Unit,
) {
    navGraphBuilder.composable(
        route = navigationRoute(this),
        arguments = arguments(this),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        // A null arguments bundle is replaced by an empty one, so rememberArguments always gets a
        // Bundle.
        val args = rememberArguments(this@screen, it.arguments ?: bundleOf())
        // RouteStack pairs the back stack entry with the route object for the content lambda.
        content(RouteStack(it, args))
    }
}
