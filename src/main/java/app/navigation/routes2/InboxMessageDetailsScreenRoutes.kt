/*
 * Registers the message-details destination in a Compose navigation graph and converts its single
 * required string argument, messageId, between a Bundle and InboxMessageDetailsArgs. screen adds
 * the route template and argument list, parses each entry's bundle through rememberArguments and
 * fromBundle, and hands the entry and args to content inside a RouteStack. getNavigator goes the
 * other way, pairing the template with a concrete path built from an args value.
 */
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
import navigation2.InboxMessageDetailsArgs

internal fun InboxMessageDetailsArgs.Companion.navigationRoute(): String {
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/InboxMessageDetailsScreenRoute/?messageId={messageId}"
}

/**
 * Declares messageId as a non-null string to match the {messageId} placeholder in the template,
 * and its name must equal the key read in fromBundle.
 */
internal fun InboxMessageDetailsArgs.Companion.arguments(): List<NamedNavArgument> {
    return listOf(
        navArgument(name = "messageId") {
            type = NavType.StringType
            nullable = false
        },
    )
}

internal fun Bundle.fromBundle(): InboxMessageDetailsArgs {
    // A missing key yields an empty string instead of an error.
    val messageId: String = getString("messageId", "")

    return InboxMessageDetailsArgs(
        messageId = messageId,
    )
}

@Composable
internal fun InboxMessageDetailsArgs.Companion.rememberArguments(
    bundle: Bundle,
): InboxMessageDetailsArgs {
    // remember has no keys, so the bundle is parsed once while this destination stays in
    // composition, and a different bundle passed later is ignored.
    return remember {
        bundle.fromBundle()
    }
}

/**
 * The pop transitions default to the enter and exit transitions passed in, so back navigation
 * animates like forward navigation unless overridden.
 */
internal fun InboxMessageDetailsArgs.Companion.screen(
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
    content: @Composable AnimatedContentScope.(RouteStack<InboxMessageDetailsArgs>) -> Unit,
) = navGraphBuilder.composable(
    route = InboxMessageDetailsArgs.Companion.navigationRoute(),
    arguments = InboxMessageDetailsArgs.Companion.arguments(),
    deepLinks = deepLinks,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition,
) {
    // An entry without arguments gets an empty bundle, which fromBundle turns into messageId "".
    content(
        RouteStack(
            navBackStackEntry = it,
            argument = InboxMessageDetailsArgs.Companion.rememberArguments(
                it.arguments ?: bundleOf(),
            )
        )
    )
}

internal fun InboxMessageDetailsArgs.getNavigator(): RouteProvider {
    return object : RouteProvider {

        /**
         * Holds the receiver args, because this inside the object expression refers to the
         * RouteProvider itself.
         */
        val navigator = this@getNavigator
        override fun navigator(): String = navigator.navigator()

        override fun route(): String = InboxMessageDetailsArgs.Companion.navigationRoute()
    }
}

internal fun InboxMessageDetailsArgs.navigator(): String {
    // Substitutes messageId into the placeholder as given, so for messageId 42 the path ends in
    // ?messageId=42, and the rest must match navigationRoute for the destination to resolve.
    return "taxi/tap30/passenger/feature/purecompose/navigationroute/menu/InboxMessageDetailsScreenRoute/?messageId=${messageId}"
}
