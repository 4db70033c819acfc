package bnpl.routes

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
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import app.bnpl.navigation.BNPLMainRoute as BnplMainRoute
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider

/** A way to navigate to this [BnplMainRoute] within the compose navigation. */
fun BnplMainRoute.navigator() =
    "taxi/tap30/core/ui/graph/bnpl/BNPLMainRoute/$seenOnboarding/"

/**
 * A way to navigate to this [BnplMainRoute] within the compose navigation. It wraps the result in a
 * [RouteProvider].
 */
fun BnplMainRoute.getNavigator() = object : RouteProvider {
    // Fills the current seenOnboarding value into the path, e.g. BnplMainRoute(true) gives
    // "taxi/tap30/core/ui/graph/bnpl/BNPLMainRoute/true/".
    override fun navigator(): String = navigator.navigator()

    // Returns the "{seenOnboarding}" template that screen() registers, so a filled path from
    // navigator() resolves to this destination.
    override fun route(): String = BnplMainRoute.navigationRoute()

    // Holds the receiver so the overrides above can reach it through this object.
    val navigator: BnplMainRoute = this@getNavigator
}

/** A way to declare the route template for this [BnplMainRoute] within the compose navigation. */
fun BnplMainRoute.Companion.navigationRoute() =
    "taxi/tap30/core/ui/graph/" +
        "bnpl/BNPLMainRoute/" +
        "{seenOnboarding}/"

/**
 * A compose helper to acquire an instance of this route's arguments. It makes it easy to retrieve
 * and remember this route's arguments on the spot. The return value is [remember]ed.
 */
@Composable
fun BnplMainRoute.Companion.rememberArguments(navBackStackEntryArguments: Bundle): BnplMainRoute {
    // With no keys, the route is built once and kept across recompositions, even if a different
    // bundle is passed later.
    val screenArguments = remember {
        // getBoolean gives false when the key is absent, so the empty-bundle fallback in screen()
        // yields seenOnboarding = false.
        BnplMainRoute(navBackStackEntryArguments.getBoolean("seenOnboarding"))
    }
    return screenArguments
}

/**
 * A function to fill in a route definition and add it to the navigation graph as a destination. This
 * route requires some [arguments] so they are included in the declaration.
 */
fun BnplMainRoute.Companion.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (
        (@JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> @JvmSuppressWildcards EnterTransition?)
    )? = null,
    exitTransition: (
        (@JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> @JvmSuppressWildcards ExitTransition?)
    )? = null,
    popEnterTransition: (
        (@JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> @JvmSuppressWildcards EnterTransition?)
    )? = enterTransition,
    popExitTransition: (
        (@JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> @JvmSuppressWildcards ExitTransition?)
    )? = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<BnplMainRoute>) -> Unit,
) {
    // The template placeholder and arguments() must both use the name "seenOnboarding", or the
    // path segment is not read as a Boolean.
    navGraphBuilder.composable(
        route = BnplMainRoute.navigationRoute(),
        arguments = arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { navBackStackEntry ->
        val arguments = rememberArguments(navBackStackEntry.arguments ?: bundleOf())
        content(RouteStack(navBackStackEntry, arguments))
    }
}

/** Provides the [NamedNavArgument]s required by the [BnplMainRoute]. */
fun BnplMainRoute.Companion.arguments(): List<NamedNavArgument> =
    listOf(
        navArgument(
            "seenOnboarding",
        ) {
            // BoolType accepts only "true" or "false" in the path segment; any other text fails to
            // parse.
            type = NavType.BoolType
            // BoolType does not allow nullable values, so this has to stay false.
            nullable = false
        },
    )
