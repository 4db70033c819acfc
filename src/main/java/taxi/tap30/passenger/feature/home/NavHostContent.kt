/*
 * Hosts a Compose navigation graph with two routes: the search screen as start destination, and a
 * bottom sheet that confirms removing a favorite. invoke remembers a holder for a regular
 * favorite, then hands it, the constructor's states and the haptic feedback to buildNavGraph,
 * which registers both routes on the NavGraphBuilder. The search content and the removal sheet
 * receive the same holder, and the sheet reads it through getBottomSheetState each time it
 * composes. The removal sheet builds its view model from the integer id in its route arguments.
 */
package taxi.tap30.passenger.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.material.bottomSheet
import composeui.TapsiAnimatedNavHost
import composeui.state
import favorite.ui.delete.DeleteFavoriteViewModel
import favorite.ui.delete.FavoriteRemoveDialog
import favoritemodel.FavoriteLocation
import app.favorite5.FavoriteViewModel
import app.theme2.LocalNavigation
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import app.resource.Resource
import role.RoleModel
import app.ridepreview.destination.SearchRoute.ConfirmRemoveFavorite
import app.ridepreview.destination.SearchRoute.SearchRouteDestination
import app.search.model.SearchMapState
import app.search.model.SearchResultItem

class NavHostContent(
    private val screen: SelectNewDestinationScreen,
    private val homeState: State<HomeViewModel.ViewState>,
    private val favoriteState: State<FavoriteViewModel.FavoriteViewState>,
    private val searchMapState: State<SearchMapState>,
    private val roleModel: RoleModel,
    private val isBottomSheetOpen: MutableState<Boolean>,
    private val searchResults: State<Resource<List<SearchResultItem>>>
) {

    @Composable
    operator fun invoke(
        navHostController: NavHostController,
    ) {
        // Created once per composition of this host and kept across recompositions; it starts as
        // null, so the removal sheet shows no favorite until a value is stored.
        val bottomSheetState = remember {
            mutableStateOf<FavoriteLocation.RegularFavorite?>(null)
        }
        val feedback = LocalHapticFeedback.current
        val navigation = LocalNavigation.current

        TapsiAnimatedNavHost(
            controller = navigation,
            startDestination = SearchRouteDestination.routeName(),
            builder = remember(
                screen,
                homeState,
                favoriteState,
                searchMapState,
                roleModel,
                isBottomSheetOpen,
                feedback,
                navHostController) {
                {
                    // this is the NavGraphBuilder that the host passes as receiver when it runs
                    // the builder lambda.
                    buildNavGraph(
                        screen,
                        homeState,
                        favoriteState,
                        searchResults,
                        searchMapState,
                        roleModel,
                        isBottomSheetOpen,
                        feedback,
                        navHostController,
                        bottomSheetState,
                        this,
                    )
                }
            }
        )
    }

    companion object {

        /**
         * Reading value inside a composable subscribes that composable, so the sheet recomposes
         * when the holder changes.
         */
        fun getBottomSheetState(bottomSheetState: MutableState<FavoriteLocation.RegularFavorite?>) =
            bottomSheetState.value

        fun setBottomSheetState(
            bottomSheetState: MutableState<FavoriteLocation.RegularFavorite?>,
            value: FavoriteLocation.RegularFavorite?
        ) {
            bottomSheetState.value = value
        }

        /**
         * Being in the companion, it works only with what it is passed; the search route is added
         * first under the same route name that invoke uses as start destination, then the removal
         * sheet.
         */
        fun buildNavGraph(
            screen: SelectNewDestinationScreen,
            homeState: State<HomeViewModel.ViewState>,
            favoriteState: State<FavoriteViewModel.FavoriteViewState>,
            searchResults: State<Resource<List<SearchResultItem>>>,
            searchMapState: State<SearchMapState>,
            roleModel: RoleModel,
            isBottomSheetOpen: MutableState<Boolean>,
            feedback: HapticFeedback,
            navHostController: NavHostController,
            bottomSheetState: MutableState<FavoriteLocation.RegularFavorite?>,
            builder: NavGraphBuilder
        ) {
            builder.apply {
                // One DestinationSearchContent is built per graph build and receives the
                // bottomSheetState that the sheet below reads.
                composable(
                    route = SearchRouteDestination.routeName(),
                    content = DestinationSearchContent(
                        screen,
                        homeState,
                        favoriteState,
                        searchResults,
                        searchMapState,
                        roleModel,
                        isBottomSheetOpen,
                        feedback,
                        navHostController,
                        bottomSheetState
                    )
                )

                bottomSheet(
                    ConfirmRemoveFavorite.routeName(),
                    arguments = listOf(navArgument("id") {
                        // Declared as IntType, so the back stack entry stores id as an Int.
                        type = NavType.IntType
                    })
                ) {
                    // The !! throws if the entry carries no arguments bundle; id stays untyped, as
                    // Bundle.get returns it.
                    val id = it.arguments!!.get("id")
                    // Keyed on id, the parameters lambda stays the same across recompositions, and
                    // a new id yields a lambda that passes the new id.
                    val params = remember(id) {
                        { parametersOf(id) }
                    }
                    // Parameters only take effect when the view model is first created for its
                    // owner; an existing instance is returned as is.
                    val viewModel = koinViewModel<DeleteFavoriteViewModel>(parameters = params)
                    val state by viewModel.state()

                    // Callbacks are remembered per view model or controller, so the dialog gets
                    // the same lambdas between recompositions; the dismiss callback pops this
                    // sheet off the back stack.
                    FavoriteRemoveDialog(
                        state.removingFavorite,
                        getBottomSheetState(bottomSheetState),
                        remember(viewModel) { { viewModel.removeConfirmed() } },
                        remember(navHostController) { { navHostController.popBackStack() } },
                        remember(viewModel) { { viewModel.errorsShown() } }
                    )
                }
            }
        }
    }
}
