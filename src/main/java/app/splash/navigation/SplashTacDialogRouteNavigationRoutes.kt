/*
 * Wires a dialog destination for SplashTacDialogRoute with three required arguments: version as a
 * path segment, and text and url as query parameters. navigationRoute gives the placeholder
 * pattern that the graph matches. arguments() types each placeholder through the configure*
 * extensions. navigator() fills the same pattern with encoded values, and parseArguments rebuilds
 * the route from the entry's bundle, so any key renamed in one place must be renamed in all four.
 */
package app.splash.navigation

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.dialog
import app.compose.pair.RouteStack
import app.navigation15.RouteProvider
import destination.SplashTacDialogRoute

/**
 * The placeholder names {version}, {text} and {url} must match the names given to navArgument in
 * arguments() and the bundle keys read in parseArguments.
 */
fun navigationRoute(Companion: SplashTacDialogRoute.Companion): String {
    val baseRoute: String by lazy {
        "taxi/tap30/passenger/feature/splash/navigation/SplashTacDialogRoute/{version}/?text={text}&url={url}"
    }
    return baseRoute
}

/**
 * Each argument delegates its nullability and type to a configure* extension on the companion.
 */
fun arguments(Companion: SplashTacDialogRoute.Companion): List<NamedNavArgument> {
    return listOf(androidx.navigation.navArgument(
        name = "text",
        builder = {
            var navArgumentBuilder: NavArgumentBuilder = this
            Companion.configureTextArgument(navArgumentBuilder = navArgumentBuilder)
        }
    ), androidx.navigation.navArgument(
        name = "url",
        builder = {
            var navArgumentBuilder: NavArgumentBuilder = this
            Companion.configureUrlArgument(navArgumentBuilder = navArgumentBuilder)
        }
    ), androidx.navigation.navArgument(
        name = "version",
        builder = {
            var navArgumentBuilder: NavArgumentBuilder = this
            Companion.configureVersionArgument(navArgumentBuilder = navArgumentBuilder)
        }
    ))
}

/**
 * The remember call has no keys, so parseArguments runs only on the first composition of this
 * entry.
 */
@Composable
fun rememberArguments(Companion: SplashTacDialogRoute.Companion, bundle: Bundle): SplashTacDialogRoute {
    return remember {
        Companion.parseArguments(bundle = bundle)
    }
}


/**
 * Text and url pass through Uri.encode so that characters such as &, ? and space do not break the
 * query. For example, version 3, text "a b" and url "x?y" give
 * ".../SplashTacDialogRoute/3/?text=a%20b&url=x%3Fy".
 */
fun navigator(tacDialogRoute: SplashTacDialogRoute): String {
    val text: String = tacDialogRoute.text
    val url: String = tacDialogRoute.url
    val version: Int = tacDialogRoute.version
    var destination: String = "taxi/tap30/passenger/feature/splash/navigation/SplashTacDialogRoute/" +
        version.toString() + "/?text=" + Uri.encode(text) + "&url=" + Uri.encode(url)

    return destination
}

/**
 * route() returns the pattern with placeholders still in place, while navigator() returns the
 * concrete string built from the wrapped instance.
 */
fun getNavigator(tacDialogRoute: SplashTacDialogRoute): RouteProvider {
    return object : RouteProvider {
        val navigator: SplashTacDialogRoute = tacDialogRoute

        override fun route(): String {
            var navigationRoute: String = navigationRoute(SplashTacDialogRoute.Companion)

            return navigationRoute
        }

        override fun navigator(): String {
            var navigator: String = navigator(this.navigator)

            return navigator
        }
    }
}

fun SplashTacDialogRoute.Companion.configureTextArgument(navArgumentBuilder: NavArgumentBuilder) {
    navArgumentBuilder.nullable = false
    navArgumentBuilder.type = NavType.StringType
}

fun SplashTacDialogRoute.Companion.configureUrlArgument(navArgumentBuilder: NavArgumentBuilder) {
    navArgumentBuilder.nullable = false
    navArgumentBuilder.type = NavType.StringType
}

/**
 * IntType makes the navigation library parse the {version} segment as an integer, which
 * parseArguments then reads with getInt.
 */
fun SplashTacDialogRoute.Companion.configureVersionArgument(navArgumentBuilder: NavArgumentBuilder) {
    navArgumentBuilder.nullable = false
    navArgumentBuilder.type = NavType.IntType
}

/**
 * Unlike screen(), a dialog destination takes DialogProperties instead of transitions, and its
 * content receives no AnimatedContentScope.
 */
fun dialog(
    companion: SplashTacDialogRoute.Companion,
    navGraphBuilder: NavGraphBuilder,
    deepLinks: List<NavDeepLink> = emptyList(),
    dialogProperties: DialogProperties = DialogProperties(),
    content: @Composable (RouteStack<SplashTacDialogRoute>) -> Unit
) {
    var dialog: Unit = navGraphBuilder.dialog(
        arguments = arguments(companion),
        content = {
            var navBackStackEntry: NavBackStackEntry = it

            var navBackStackEntry2: NavBackStackEntry = navBackStackEntry
            val bundleOf: Bundle = navBackStackEntry2.arguments ?: bundleOf()
            var remember: SplashTacDialogRoute = rememberArguments(companion, bundleOf)
            var accompanying: RouteStack<SplashTacDialogRoute> =
                RouteStack(navBackStackEntry2, remember)

            content(accompanying)
        },
        route = navigationRoute(companion),
        deepLinks = deepLinks,
        dialogProperties = dialogProperties
    )
}

/**
 * An absent text or url key yields "", and the orEmpty calls only satisfy the nullable return
 * type. An absent version reads as 0, the default of getInt.
 */
fun SplashTacDialogRoute.Companion.parseArguments(bundle: Bundle): SplashTacDialogRoute {
    val text: String? = bundle.getString("text", "")
    val url: String? = bundle.getString("url", "")
    val version: Int = bundle.getInt("version")
    return SplashTacDialogRoute(
        text = text.orEmpty(),
        url = url.orEmpty(),
        version = version
    )
}
