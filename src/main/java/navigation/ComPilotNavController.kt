package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.navigation15.RouteProvider
import app.navigation16.BackStackOps
import app.navigation16.NavigationHost
import app.navigation16.SafeNavigationOps
import app.sheet.SheetResultBuilder

/**
 * The NavigationHost over the controller that this local provides, kept across recompositions of
 * the same controller. Java sees the getter as getComPilotNavController(local).
 */
val ProvidableCompositionLocal<NavHostController>.comPilotNavController: NavigationHost
    @Composable get() {
        val navController = current
        return remember(navController) { ComPilotNavController(navController) }
    }

private class ComPilotNavController(private val controller: NavController) : NavigationHost {

    override fun getNavController(): NavController = controller

    override fun safeNavigate(): SafeNavigationOps = Ops(controller).safeNavigate()

    override fun checkShouldNavigate(): SafeNavigationOps = Ops(controller).checkShouldNavigate()

    override fun checkNotInRoutes(vararg routes: String): SafeNavigationOps = Ops(controller).checkNotInRoutes(*routes)

    override fun clearBackStack(): SafeNavigationOps = Ops(controller).clearBackStack()

    override fun navigate(route: RouteProvider) = Ops(controller).navigate(route)

    // The last entry is never popped, so a late second pop cannot empty the host.
    override fun safePopBackStack() {
        if (controller.previousBackStackEntry != null) controller.popBackStack()
    }

    // Pops only when the destination is on the back stack; otherwise nothing happens.
    override fun safePopToDestination(routeOrFullClass: String) {
        if (runCatching { controller.getBackStackEntry(routeOrFullClass) }.isSuccess) {
            controller.popBackStack(routeOrFullClass, false)
        }
    }

    override fun popToDestination(routeOrFullClass: String) {
        controller.popBackStack(routeOrFullClass, false)
    }

    // The result goes to the entry below the current one, which reads it from its saved state.
    override fun setResult(key: String, onResultListener: (SheetResultBuilder) -> Unit): BackStackOps {
        val result = SheetResultBuilder().also(onResultListener).build()
        controller.previousBackStackEntry?.savedStateHandle?.set(key, result)
        return this
    }
}

/**
 * Each check returns a new Ops, so a chain's checks apply only to its own navigate call.
 */
private data class Ops(
    private val controller: NavController,
    private val onlyWhenResumed: Boolean = false,
    private val skipSameRoute: Boolean = false,
    private val excludedRoutes: List<String> = emptyList(),
    private val clearStack: Boolean = false,
) : SafeNavigationOps {

    // Skips the navigate while the current entry is not resumed, such as during a transition.
    override fun safeNavigate(): SafeNavigationOps = copy(onlyWhenResumed = true)

    // Skips the navigate when the target is already the current destination.
    override fun checkShouldNavigate(): SafeNavigationOps = copy(skipSameRoute = true)

    override fun checkNotInRoutes(vararg routes: String): SafeNavigationOps = copy(excludedRoutes = excludedRoutes + routes)

    override fun clearBackStack(): SafeNavigationOps = copy(clearStack = true)

    override fun navigate(route: RouteProvider) {
        val current = controller.currentBackStackEntry
        val currentRoute = current?.destination?.route
        if (onlyWhenResumed && current?.lifecycle?.currentState != Lifecycle.State.RESUMED) return
        if (skipSameRoute && currentRoute == route.route()) return
        if (currentRoute != null && currentRoute in excludedRoutes) return
        controller.navigate(route.navigator()) {
            if (clearStack) popUpTo(controller.graph.id) { inclusive = true }
        }
    }
}
