/*
 * Declares DeleteContractWarningRoute as a dialog destination in a NavGraphBuilder and adapts it
 * to RouteProvider. dialog() registers the destination under navigationRoute() with no declared
 * arguments. For each shown entry it remembers the route object and passes it, together with the
 * entry, to content inside a RouteStack. getNavigator() exposes route() and navigator(), and both
 * yield the same literal path.
 */
package routes.warning

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import app.compose.pair.RouteStack
import app.compose.stability.DeleteContractWarningRoute
import app.navigation15.RouteProvider

fun DeleteContractWarningRoute.getNavigator(): RouteProvider {
  return object: RouteProvider {
    val navigator = this@getNavigator

    /**
     * navigationRoute() is an extension on DeleteContractWarningRoute, which the anonymous object
     * is not, so this call binds to the outer receiver.
     */
    override fun route(): String = navigationRoute()

    override fun navigator(): String = navigator.navigator()
  }
}

public fun DeleteContractWarningRoute.navigationRoute(): String = "taxi/sollafen/passenger/feature/ui/graph/DeleteContractWarningRoute/"

public fun DeleteContractWarningRoute.arguments(): List<NamedNavArgument> = listOf(
  
  )
public fun DeleteContractWarningRoute.dialog(
  navGraphBuilder: NavGraphBuilder,
  deepLinks: List<NavDeepLink> = emptyList(),
  dialogProperties: DialogProperties = DialogProperties(),
  content: @Composable (navArgs: RouteStack<DeleteContractWarningRoute>) -> Unit,
) {
  navGraphBuilder.dialog(
    route = navigationRoute(),
    arguments = arguments(),
    deepLinks = deepLinks,
    dialogProperties = dialogProperties
  ) {
    // A null arguments bundle is replaced by an empty one, so rememberArguments always gets a
    // non-null Bundle even though it ignores it.
    val rememberedArguments = rememberArguments(it.arguments ?: bundleOf())
    val routeStack = RouteStack(
      navBackStackEntry = it,
      argument = rememberedArguments
    )
    content(routeStack)
  }
}

public fun DeleteContractWarningRoute.navigator(): String = "taxi/sollafen/passenger/feature/ui/graph/DeleteContractWarningRoute/"

// The route carries no arguments, so the bundle is not read.
@Composable
public fun DeleteContractWarningRoute.rememberArguments(bundle: Bundle): DeleteContractWarningRoute = remember {
  this
}
