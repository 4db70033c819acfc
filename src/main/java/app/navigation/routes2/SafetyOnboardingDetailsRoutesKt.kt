package app.navigation.routes2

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
import navigation2.SafetyOnboardingArgs

public fun SafetyOnboardingArgs.getNavigator(): RouteProvider =
    object : RouteProvider {
        val navigatorArgs = this@getNavigator
        override fun navigator(): String =
            navigatorArgs.navigator()

        // The route is the template with an {id} placeholder for registration. navigator() fills
        // it in, e.g. id "42" gives ".../?id=42".
        override fun route(): String = SafetyOnboardingArgs.navigationRoute()

    }
/**
 * The id goes in as is, without encoding. Characters like '&' or '#' would change how the query
 * string is parsed.
 */
public fun SafetyOnboardingArgs.navigator(): String =
    "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/TalmeZaDetailsScreenRoute/?id=${id}"

/**
 * A missing or null "id" yields an empty string, so SafetyOnboardingArgs always gets a non-null
 * id.
 */
private fun argumentsFromBundle(bundle: Bundle) = with(bundle) {
    SafetyOnboardingArgs(
        getString("id", ""),
    )
}

/**
 * remember has no keys, so the bundle is read only on first composition. A later bundle with
 * another id is not picked up in the same slot.
 */
@Composable
public fun SafetyOnboardingArgs.Companion.rememberArguments(bundle: Bundle): SafetyOnboardingArgs =
    remember {
        argumentsFromBundle(bundle)
    }

public fun SafetyOnboardingArgs.Companion.arguments(): List<NamedNavArgument> = listOf(
    navArgument("id") {
        type = NavType.StringType
        // Declared non-nullable, so navigation must supply an id value for the query placeholder.
        nullable = false
    },
)
public fun SafetyOnboardingArgs.Companion.navigationRoute(): String =
    "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/TalmeZaDetailsScreenRoute/?id={id}"
public fun SafetyOnboardingArgs.Companion.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<SafetyOnboardingArgs>) -> Unit,
) = navGraphBuilder.composable(
    navigationRoute(),
    arguments(),
    deepLinks,
    enterTransition,
    exitTransition,
    popEnterTransition,
    popExitTransition,
) {
    // A null argument bundle becomes an empty one, so argumentsFromBundle falls back to an empty
    // id.
    content(
        RouteStack(
            it,
            rememberArguments(it.arguments ?: bundleOf())
        )
    )
}
