package app.safety.navigation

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
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider
import app.safety.nav.SafetyOnboardingDetailsRoute

/**
 * Must stay in step with the {id} placeholder in navigationRoute(); if the names differ, id is
 * never set and rememberArguments falls back to "".
 */
inline fun SafetyOnboardingDetailsRoute.SafetyOnboardingDetailsRouteCompanion.arguments(): List<NamedNavArgument> {
    return listOf(
        navArgument(name = "id") {
            type = NavType.StringType
            nullable = false
        },
    )
}

/**
 * route() returns the registered template and navigator() the filled path for this id.
 */
val SafetyOnboardingDetailsRoute.navigator: RouteProvider
    get() {
        val args = this
        return object : RouteProvider {
            fun getNavigator(): SafetyOnboardingDetailsRoute = args

            override fun navigator(): String = args.navigator()

            override fun route(): String = SafetyOnboardingDetailsRoute.navigationRoute()
        }
    }

/**
 * Registered template; navigator() must produce this same path with {id} replaced.
 */
inline fun SafetyOnboardingDetailsRoute.SafetyOnboardingDetailsRouteCompanion.navigationRoute(): String {
    return "taxi/tap30/core/ui/graph/safety/TalmeZaDetailsRoute/?id={id}"
}

/**
 * For example, id "42" gives ".../SafetyOnboardingDetailsRoute/?id=42".
 */
fun SafetyOnboardingDetailsRoute.navigator(): String {
    return "taxi/tap30/core/ui/graph/safety/TalmeZaDetailsRoute/?id=${id}"
}

@Composable
inline fun SafetyOnboardingDetailsRoute.SafetyOnboardingDetailsRouteCompanion.rememberArguments(
    bundle: Bundle,
): SafetyOnboardingDetailsRoute {
    // No keys, so the route object is built once and kept across recompositions of this entry.
    return remember {
        val id: String = bundle.getString("id", "")
        SafetyOnboardingDetailsRoute(
            id = id,
        )
    }
}

/**
 * The pop transitions default to the enter and exit ones, so returning uses the same animations
 * unless they are overridden.
 */
inline fun SafetyOnboardingDetailsRoute.SafetyOnboardingDetailsRouteCompanion.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    noinline enterTransition: ((@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition)? = null,
    noinline exitTransition: ((@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition)? = null,
    noinline popEnterTransition: ((@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition)? = enterTransition,
    noinline popExitTransition: ((@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition)? = exitTransition,
    crossinline content: @Composable AnimatedContentScope.(RouteStack<SafetyOnboardingDetailsRoute>) -> Unit,
) {
    // An entry with no arguments is read from an empty Bundle, which gives id "".
    navGraphBuilder.composable(
        navigationRoute(),
        arguments(),
        deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { navBackStackEntry ->

        val arguments: SafetyOnboardingDetailsRoute = rememberArguments(navBackStackEntry.arguments ?: bundleOf())

        this@composable.content(
            RouteStack(navBackStackEntry, arguments),
        )

    }
}
