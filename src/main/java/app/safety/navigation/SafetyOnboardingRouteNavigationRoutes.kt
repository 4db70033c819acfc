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
import androidx.navigation.compose.composable
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider
import app.safety.nav.SafetyOnboardingRoute

/**
 * This route takes no arguments, so the list is empty and the bundle is never read.
 */
inline fun SafetyOnboardingRoute.arguments(): List<NamedNavArgument> {
    return listOf()
}

/**
 * route() and navigator() return the same string because the path has no placeholders.
 */
val SafetyOnboardingRoute.navigator: RouteProvider
    get() {
        val args = this
        return object : RouteProvider {
            fun getNavigator(): SafetyOnboardingRoute = args

            override fun navigator(): String = args.navigator()

            /**
             * The template comes from the instance here, not from a companion as in the routes
             * that take arguments.
             */
            override fun route(): String = args.navigationRoute()
        }
    }

/**
 * Must equal navigator(); otherwise navigation would not match the registered destination.
 */
inline fun SafetyOnboardingRoute.navigationRoute(): String {
    return "taxi/tap30/core/ui/graph/safety/SafetyOnboardingRoute/"
}

fun SafetyOnboardingRoute.navigator(): String {
    return "taxi/tap30/core/ui/graph/safety/SafetyOnboardingRoute/"
}

@Composable
inline fun SafetyOnboardingRoute.rememberArguments(
    bundle: Bundle,
): SafetyOnboardingRoute {
    // Ignores bundle and returns the receiver, which is the instance that screen() was called on.
    return remember { this@rememberArguments }
}

inline fun SafetyOnboardingRoute.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    noinline enterTransition: ((@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition)? = null,
    noinline exitTransition: ((@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition)? = null,
    noinline popEnterTransition: ((@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition)? = enterTransition,
    noinline popExitTransition: ((@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition)? = exitTransition,
    crossinline content: @Composable AnimatedContentScope.(RouteStack<SafetyOnboardingRoute>) -> Unit,
) {
    // Registered with no arguments, so a null bundle is replaced by an empty one that is then
    // unused.
    navGraphBuilder.composable(
        navigationRoute(),
        arguments(),
        deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { navBackStackEntry ->

        val arguments: SafetyOnboardingRoute = rememberArguments(navBackStackEntry.arguments ?: bundleOf())

        this@composable.content(
            RouteStack(navBackStackEntry, arguments),
        )

    }
}
