package ride.routes2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.bottomSheet
import app.compose.pair.RouteStack
import app.navigation.routes3.RideSafetyChatUnreadMessagePopupRoute
import app.navigation15.RouteProvider

/**
 * Identical to navigationRoute(). The pattern has no placeholders, so navigating with this string
 * matches the registered bottom sheet route exactly.
 */
fun RideSafetyChatUnreadMessagePopupRoute.navigator(): String = "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/RideSafetyChatUnreadMessagePopupRoute/"

fun RideSafetyChatUnreadMessagePopupRoute.navigationRoute(): String = "taxi/tap30/passenger/feature/purecompose/navigationroute/ride/RideSafetyChatUnreadMessagePopupRoute/"

/**Arguments for RideSafetyChatUnreadMessagePopupRoute*/
fun RideSafetyChatUnreadMessagePopupRoute.arguments(): List<NamedNavArgument> = listOf(
)

/**Navigator for RideSafetyChatUnreadMessagePopupRoute*/
val RideSafetyChatUnreadMessagePopupRoute.navigator: RouteProvider get() = object : RouteProvider { val navigator = this@navigator
// this inside the object is the provider, hence the captured receiver. With parentheses the String
// function is called, not the property.
override fun navigator(): String = navigator.navigator()
override fun route(): String = navigator.navigationRoute() }

/** Remember arguments passed to RideSafetyChatUnreadMessagePopupRoute */
@Composable
fun RideSafetyChatUnreadMessagePopupRoute.rememberArguments(bundle: Bundle): RideSafetyChatUnreadMessagePopupRoute {
	// No arguments are declared, so the bundle is not read. remember keeps the first receiver for
	// this entry.
	return remember { this }
}

/**Registers routes inside navigation graph for RideSafetyChatUnreadMessagePopupRoute*/
@OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)
fun RideSafetyChatUnreadMessagePopupRoute.bottomSheet(
	navGraphBuilder: NavGraphBuilder,
	deepLinks: List<NavDeepLink> = emptyList(),
	content: @Composable ColumnScope.(RouteStack<RideSafetyChatUnreadMessagePopupRoute>) -> Unit
) {
	// The explicit NavGraphBuilder receiver selects the library's bottomSheet extension, not this
	// function, so there is no recursion. Sheets take no transition parameters.
	navGraphBuilder.bottomSheet(
		route			= navigationRoute(),
		arguments		= arguments(),
		deepLinks		= deepLinks,
	) { backStackEntry ->
		// resolves against the route receiver, the lambda's own receiver is ColumnScope
		val routeArguments = rememberArguments(backStackEntry.arguments ?: bundleOf())
		content(RouteStack(backStackEntry, routeArguments))
	}
}
