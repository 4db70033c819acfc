/*
 * Sets up navigation for Compose screens. WithNavigation hosts a nav controller whose bottom-sheet
 * destinations render in a modal sheet, exposes that controller through composition locals, and
 * reports each route change to a screen tracker. The content lambda receives the same controller
 * that the locals provide. koinSharedViewModel resolves a Koin ViewModel scoped to a named back
 * stack entry and falls back to the current ViewModel store owner. navigateAsSingleTop wraps
 * navigate with single-top launching.
 */
package navigation

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.rememberNavController
import androidx.navigation.plusAssign
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.ParametersDefinition
import app.analytics.ClarityScreenTracker
import app.ui.theme.bottomSheet
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation

@Composable
fun WithNavigation(
    modifier: Modifier = Modifier,
    controller: NavHostController = rememberNavController(),
    navigator: BottomSheetNavigator = rememberBottomSheetNavigator(),
    color: Color = GalrotixTheme.colors.surface.primary,
    elevation: Dp = ModalBottomSheetDefaults.Elevation,
    content: @Composable ((NavHostController) -> Unit),
) {
    val tracker = koinInject<ClarityScreenTracker>()
    // Null until the back stack flow first emits, so the first route the tracker sees can be null.
    val backstackEntry = controller.currentBackStackEntryFlow
        .collectAsStateWithLifecycle(initialValue = null).value
    val currentRoute = backstackEntry?.destination?.route

    // Keyed on the route, so the tracker runs again only when the route string changes, not on
    // every recomposition or on a new entry with the same route.
    LaunchedEffect(currentRoute) {
        tracker.execute(backstackEntry?.destination?.route)
    }

    // Both locals provide the same controller, so code reading either one navigates the same
    // graph.
    CompositionLocalProvider(
        LocalNavigation provides controller,
        LocalNavController provides controller,
    ) {
        // Registers the sheet navigator on the controller so sheet destinations are handled by it;
        // this statement runs again whenever this lambda recomposes.
        controller.navigatorProvider += navigator
        ModalBottomSheetLayout(
            bottomSheetNavigator = navigator,
            modifier = modifier,
            sheetShape = MaterialTheme.shapes.bottomSheet,
            sheetElevation = elevation,
            sheetBackgroundColor = color,
            sheetContentColor = Color.Unspecified,
            content = { content(controller) }
        )
    }
}

/**
 * Returns the ViewModel stored in the back stack entry for route, so screens under that route
 * share one instance; if the route is not on the back stack, it uses the current
 * LocalViewModelStoreOwner instead.
 */
@Composable
inline fun <reified T : ViewModel> NavController.koinSharedViewModel(
    route: String, noinline parameters: ParametersDefinition? = null
): T {
    var viewModel: T? = null
    // getBackStackEntry throws IllegalArgumentException when no entry matches the route; that is
    // logged and treated as no entry.
    val backStackEntry = try {
        getBackStackEntry(route)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        null
    }
    if (backStackEntry != null) {
        viewModel = koinViewModel<T>(
            qualifier = null,
            viewModelStoreOwner = backStackEntry,
            scope = currentKoinScope(),
            parameters = parameters
        )
    }

    if (viewModel == null) {
        // Fails with IllegalStateException when no owner is present in the composition.
        val storeOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        viewModel = koinViewModel<T>(
            qualifier = null,
            viewModelStoreOwner = storeOwner,
            scope = currentKoinScope(),
            parameters = parameters
        )
    }
    // One of the two branches above always assigns viewModel, so this assertion does not throw.
    return viewModel!!
}

/**
 * Navigates with launchSingleTop set, so navigating to the route already on top reuses that entry
 * instead of stacking a copy.
 */
fun NavHostController.navigateAsSingleTop(
    route: String,
    builder: (NavOptionsBuilder.() -> Unit)? = null,
) = this.navigate(route) {
    launchSingleTop = true
    // The builder runs after the default, so it can add options or turn launchSingleTop back off.
    builder?.invoke(this)
}
