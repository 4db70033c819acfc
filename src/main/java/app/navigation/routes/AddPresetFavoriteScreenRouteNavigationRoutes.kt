/*
 * Registers a Compose navigation destination for AddPresetFavoriteScreenRoute with three optional
 * query arguments: latitude, longitude and favoriteType. navigator() turns an instance into a
 * concrete route string. The Navigation library matches that string against the placeholder
 * pattern from navigationRoute() and the string-typed declarations from arguments(). screen() then
 * rebuilds an instance from the entry's bundle through fromBundle and passes it to content.
 * Coordinates travel as text and are parsed back to Double, so both ends must agree on key names
 * and on writing null as an empty string.
 */
package app.navigation.routes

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
import app.navigation.args.AddPresetFavoriteScreenRoute
import app.navigation15.RouteProvider

/**
 * route() gives the placeholder pattern used at registration, while navigator() gives the
 * filled-in string for this instance's values.
 */
public fun AddPresetFavoriteScreenRoute.getNavigator(): RouteProvider {
    return object : RouteProvider {
        override fun route(): String {
            return AddPresetFavoriteScreenRoute.Companion.navigationRoute()
        }

        override fun navigator(): String {
            // Explicit receiver, otherwise this member would call itself
            return this@getNavigator.navigator()
        }
    }
}

public fun AddPresetFavoriteScreenRoute.Companion.navigationRoute(): String {
    // Each {name} placeholder must match a key declared in arguments() and read in fromBundle.
    // Since all three sit in the query part, any of them may be left out when navigating.
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/general/AddPresetFavoriteScreenRoute/?locationLatitude={locationLatitude}&locationLongitude={locationLongitude}&favoriteType={favoriteType}"
}

public fun AddPresetFavoriteScreenRoute.navigator(): String {
    // A null field becomes an empty value rather than being dropped. For example, latitude 1.5,
    // longitude null and favoriteType x produce
    // ...?locationLatitude=1.5&locationLongitude=&favoriteType=x, and fromBundle turns the empty
    // longitude back into null.
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/general/AddPresetFavoriteScreenRoute/?locationLatitude=${(locationLatitude ?: "")}&locationLongitude=${(locationLongitude ?: "")}&favoriteType=${(favoriteType ?: "")}"
}

@Composable
public fun AddPresetFavoriteScreenRoute.Companion.rememberArguments(bundle: Bundle): AddPresetFavoriteScreenRoute {
    return remember {
        // The route is parsed only once per composition position, because remember has no keys; a
        // later bundle at the same position is not re-read.
        fromBundle(bundle)
    }
}

// An empty coordinate string is read as an absent coordinate.
private fun fromBundle(bundle: Bundle): AddPresetFavoriteScreenRoute {
    val locationLatitude: Double? = if (bundle.containsKey("locationLatitude")) {
        // getString with a default returns that default when the stored value is null, so the !!
        // cannot fail.
        val locationLatitudeString = bundle.getString("locationLatitude", "")!!
        if (locationLatitudeString.isNotEmpty()) {
            locationLatitudeString.toDouble()
        } else {
            null
        }
    } else {
        null
    }
    val locationLongitude: Double? = if (bundle.containsKey("locationLongitude")) {
        val locationLongitudeString = bundle.getString("locationLongitude", "")!!
        if (locationLongitudeString.isNotEmpty()) {
            locationLongitudeString.toDouble()
        } else {
            null
        }
    } else {
        null
    }
    // Unlike the coordinates, an empty favoriteType is kept as an empty string rather than turned
    // into null. A stored null also comes back as the empty default.
    val favoriteType: String? = if (bundle.containsKey("favoriteType")) {
        bundle.getString("favoriteType", "")
    } else {
        null
    }
    return AddPresetFavoriteScreenRoute(
        locationLatitude = locationLatitude,
        locationLongitude = locationLongitude,
        favoriteType = favoriteType,
    )
}

/**
 * All three arguments are declared as nullable strings, the coordinates included, so the library
 * never parses numbers itself. Conversion to Double happens only in fromBundle.
 */
public fun AddPresetFavoriteScreenRoute.Companion.arguments(): List<NamedNavArgument> {
    return listOf(
        navArgument("locationLatitude") {
            type = NavType.StringType
            nullable = true
        },
        navArgument("locationLongitude") {
            type = NavType.StringType
            nullable = true
        },
        navArgument("favoriteType") {
            type = NavType.StringType
            nullable = true
        },
    )
}

public fun AddPresetFavoriteScreenRoute.Companion.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable() AnimatedContentScope.(RouteStack<AddPresetFavoriteScreenRoute>) -> Unit
) {
    navGraphBuilder.composable(
        route = AddPresetFavoriteScreenRoute.Companion.navigationRoute(),
        arguments = AddPresetFavoriteScreenRoute.Companion.arguments(),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        // A missing bundle is replaced by an empty one. In that case containsKey is false for
        // every key and each field of the rebuilt route is null.
        val arguments = AddPresetFavoriteScreenRoute.Companion.rememberArguments(it.arguments ?: bundleOf())
        content.invoke(this, RouteStack(it, arguments))
    }
}
