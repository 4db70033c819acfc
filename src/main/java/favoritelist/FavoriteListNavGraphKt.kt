/*
 * Adds a favorites-list destination to an outer navigation graph, and that destination hosts its
 * own nested graph with a list screen and a bottom-sheet removal dialog. The list route gets a
 * FavoriteViewModel from Koin, starts it once and renders its state. Choosing to remove an item
 * stores that favorite in state shared by both routes, then opens the sheet with the item's
 * location id in the route. The sheet gets a DeleteFavoriteViewModel built with that id and shows
 * the dialog for the stored favorite. Editing and adding leave this nested graph through the
 * app-level navigator.
 */
package favoritelist

import org.koin.compose.currentKoinScope
import app.favorite.addfavorite.toFavoritePlaceType
import androidx.compose.foundation.background
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.bottomSheet
import compose.extension.LaunchOnce
import compose.extension.SollafenAnimatedNavHost
import compose.extension.bottomImePadding
import compose.extension.state
import favorite.FavoriteLocation
import app.favorite5.FavoriteViewModel
import org.koin.core.parameter.parametersOf
import navigation.WithNavigation
import app.ride.navigation.LocalSollafenNavigator
import favorite.ui.delete.DeleteFavoriteViewModel
import favorite.ui.delete.FavoriteRemoveDialog
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteEditableData
import taxi.tap30.passenger.feature.favorite.ui.favoritenavgraph.FavoriteRoute
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

/**
 * Registers one destination under routeName, and onBackPressed becomes the list screen's back
 * action.
 */
fun NavGraphBuilder.favoriteListNavGraph(
    routeName: String,
    onBackPressed: () -> Unit
) {
    composable(routeName) {
        FavoriteListScreenContent(onBackPressed)
    }
}

@Composable
fun FavoriteListScreenContent(
    onBackPressed: () -> Unit
) {
    val sollafenNavigator = LocalSollafenNavigator.current
    // skipHalfExpanded makes the sheet go straight between hidden and fully expanded. The
    // navigator is remembered so the same instance stays tied to this sheet state across
    // recompositions.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val bottomSheetNavigator = remember { BottomSheetNavigator(sheetState) }
    // Favorite picked for removal, shown by the remove bottom sheet
    val selectedFavorite = remember { mutableStateOf<FavoriteLocation.RegularFavorite?>(null) }
    WithNavigation(
        modifier = Modifier.bottomImePadding(),
        navigator = bottomSheetNavigator
    ) { navHost ->
        val navController = LocalNavigation.current
        // The graph builder is remembered with navHost, sollafenNavigator and onBackPressed as
        // keys, so the graph is rebuilt only when one of them changes. A caller that passes a new
        // onBackPressed lambda on every recomposition causes a rebuild each time.
        SollafenAnimatedNavHost(
            navController = navController,
            startDestination = FavoriteRoute.ListRoute.ItemsRoute.routeName(),
            modifier = Modifier.background(GalrotixTheme.colors.surface.primary),
            builder = remember<NavGraphBuilder.() -> Unit>(navHost, sollafenNavigator, onBackPressed) {
                {
                    composable(FavoriteRoute.ListRoute.ItemsRoute.routeName()) {
                        // Inside a navigation destination the owner is the back-stack entry, so
                        // the view model lives as long as this list entry. Without an owner this
                        // throws IllegalStateException with the given message.
                        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        }
                        // The arguments follow Koin's order of class, store, key, extras,
                        // qualifier, scope and parameters, so the default definition is used with
                        // no key and no parameters.
                        val viewModel = resolveViewModel(
                            FavoriteViewModel::class,
                            viewModelStoreOwner.viewModelStore,
                            null,
                            defaultExtras(viewModelStoreOwner),
                            null,
                            currentKoinScope(),
                            null
                        )
                        // No lifecycle runs the view model's start (which loads the list and follows its changes), so the route does.
                        LaunchOnce { viewModel.onCreate() }
                        // observeAsState has no initial value, so the !! requires the live data to
                        // already hold a state on first composition.
                        val state = viewModel.stateLiveData().observeAsState().value!!

                        // selectedFavorite is set before navigating so that the sheet can read the
                        // whole favorite. The route carries only smartLocation.id.
                        val onFavoriteSelected: (FavoriteLocation.RegularFavorite) -> Unit = remember(navHost) {
                            {
                                selectedFavorite.value = it
                                navHost.navigate(FavoriteRoute.ListRoute.RemoveRoute.navigate(it.smartLocation.id))
                            }
                        }
                        // Copies the favorite's id, title and location into editable data and
                        // converts its icon to a place type. It then navigates with the app-level
                        // navigator rather than the nested host.
                        val onEditFavorite: (FavoriteLocation.RegularFavorite) -> Unit = remember(sollafenNavigator) {
                            {
                                sollafenNavigator.navigateToScreen(
                                    SollafenScreen.General.EditFavorite(
                                        data = AddFavoriteEditableData(
                                            id = it.id,
                                            title = it.title,
                                            location = it.location,
                                            favoriteType = it.smartLocation.icon.toFavoritePlaceType()
                                        )
                                    )
                                )
                            }
                        }
                        val onAddFavorite: () -> Unit = remember(sollafenNavigator) {
                            {
                                sollafenNavigator.navigateToScreen(SollafenScreen.General.AddFavorite)
                            }
                        }
                        FavoriteListScreenCompose(
                            favoriteState = state,
                            onItemRemove = onFavoriteSelected,
                            onItemEdit = onEditFavorite,
                            onAddFavorite = onAddFavorite,
                            onNavigateBack = onBackPressed,
                        )
                    }
                    // The sheet route declares id as an Int argument, which fills the {id}-style
                    // slot built by RemoveRoute.navigate.
                    bottomSheet(
                        route = FavoriteRoute.ListRoute.RemoveRoute.routeName(),
                        arguments = listOf(navArgument("id") { type = NavType.IntType })
                    ) { backStackEntry ->
                        val favoriteId = backStackEntry.arguments!!.get("id")
                        // Wrapping parametersOf in a remembered lambda gives Koin a parameters
                        // definition that it calls only when it creates the view model. The lambda
                        // is rebuilt only when the id changes.
                        val parameters = remember(favoriteId) {
                            {
                                parametersOf(favoriteId)
                            }
                        }
                        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        }
                        val deleteFavoriteViewModel = resolveViewModel(
                            DeleteFavoriteViewModel::class,
                            viewModelStoreOwner.viewModelStore,
                            null,
                            defaultExtras(viewModelStoreOwner),
                            null,
                            currentKoinScope(),
                            parameters
                        )
                        val removingFavorite = deleteFavoriteViewModel.state().value.removingFavorite

                        // Closing pops the sheet off the nested back stack, which hides it. The
                        // dialog shows whatever favorite was last stored by the list route.
                        FavoriteRemoveDialog(
                            removingLiveData = removingFavorite,
                            favorite = selectedFavorite.value,
                            onAccept = deleteFavoriteViewModel::removeConfirmed,
                            onClose = { navHost.popBackStack() },
                            onShownErrors = deleteFavoriteViewModel::errorsShown
                        )
                    }
                }
            }
        )
    }
}
