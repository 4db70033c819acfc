/*
 * Registers two destinations on a navigation graph: a destination search page and a bottom sheet
 * that confirms removing a favorite. The class is itself a function from NavGraphBuilder to Unit,
 * so an instance can be passed wherever a graph-building lambda is expected. The search page reads
 * the Compose State values it was given and wraps the shared screen in action objects. A
 * long-press on a favorite writes it into removingFavoriteState and then navigates to the removal
 * route. The bottom sheet reads that same state, so it has to be written before navigating.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import destination.DestinationInfo
import favorite.ui.delete.FavoriteRemoveDialog
import favoriteremove.FavoriteRemoveViewModel
import app.favorites.ui.FavoritesViewModel
import app.paging.IdleState
import loadable.RequestState
import org.koin.core.parameter.parametersOf
import app.ridepreview.destination.RideRequestDestinationComposablePage
import app.errors2.RideRequestViewModel
import search.SearchResult
import search.SearchState
import ridepreview.search.SearchBoxState
import taxi.tap30.Favorite
import taxi.tap30.PeykSmartLocation
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.toLatLng
import compose.extension.state
import user.favorite.mapToFavorite
import taxi.tap30.Favorite as UserFavorite

/**
 * Holds the state read during composition. pendingFavoriteState is given to two actions as their
 * favorite-mode flag. removingFavoriteState is written by the search page and read by the removal
 * sheet.
 */
class AnimatedNavHostBuilder(
    private val screen: SelectNewDestinationScreen,
    private val homeState: State<RideRequestViewModel.State>,
    private val favoriteState: State<FavoritesViewModel.State>,
    private val entrancesState: State<RequestState<List<SearchResult>>>,
    private val searchState: State<SearchState>,
    private val destinationArgs: DestinationInfo,
    private val pendingFavoriteState: MutableState<Boolean>,
    private val view: HapticFeedback,
    private val navController: NavHostController,
    private val removingFavoriteState: MutableState<UserFavorite.Regular?>,
) : (NavGraphBuilder) -> Unit {
    /**
     * The opt-ins are needed because the accompanist animated composable and bottomSheet builders
     * are marked experimental.
     */
    @OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
    override fun invoke(sollafenAnimatedNavHost: NavGraphBuilder) {
        // Each .value read inside this content is observed by Compose, so the search page
        // recomposes whenever the home, favorites, entrances or search state changes.
        sollafenAnimatedNavHost.composable(
            route = DestinationRoute.Search.routeName(),
            content = {
                // Favorites give way to the entrance list unless the search box is expanded
                val favoritesState =
                    if (screen.searchController.entrancesFlow.collectAsState().value.isNotEmpty() &&
                        homeState.value.searchBoxState != SearchBoxState.Expanded
                    ) {
                        // For example, two collected entrances with a collapsed search box give
                        // IdleState here.
                        IdleState
                    } else {
                        // Favorites show when there are no entrances, or whenever the box is
                        // expanded, even if entrances exist.
                        favoriteState.value.favoriteLocations
                    }
                RideRequestDestinationComposablePage(
                    favoritesState,
                    homeState.value.searchBoxState,
                    screen.composeBackPressed,
                    searchResults = entrancesState.value,
                    submitDestinationAction = SubmitDestinationAction(screen = screen),
                    searchQuery = searchState.value.searchQuery ?: "",
                    onSearchTextChangedAction = SearchTextChangedAction(
                        screen = screen
                    ),
                    searchResultSelectedAction = SearchResultSelectedAction(
                        screen = screen,
                        isFavoriteMode = pendingFavoriteState
                    ),
                    onCitySearchItemAction = CitySearchItemAction(
                        screen = screen,
                        isFavoriteMode = pendingFavoriteState
                    ),
                    onStartPickerAction = StartPickerAction(
                        screen = screen
                    ),
                    destinationIndex = destinationArgs.address,
                    destinationType = destinationArgs.type,
                    cityId = destinationArgs.city,
                    currentLocation = screen.destinationParamsViewModel.params?.origin?.toLatLng()
                        ?: screen.getMapStateManager().currentLocation(),
                    onResetSearchAction = ResetSearchAction(
                        screen = screen
                    ),
                    onExpandSearchAction = ExpandSearchAction(
                        screen = screen
                    ),
                    favoriteItemAction = { favorite: Favorite ->
                        screen.hideKeyboard()
                        screen.favoriteViewModel.favoriteSelected(favorite)
                        screen.getHomeViewModel()
                            .updateSearchBoxState(SearchBoxState.Collapsed)
                        if (screen.getHomeViewModel().stateLiveData().value?.appServiceType == AppServiceType.Delivery) {
                            (favorite as? PeykSmartLocation)?.let {
                                // Only PeykSmartLocation favorites enter this block. Any other
                                // favorite in delivery mode stops after the keyboard, selection
                                // and collapse steps above.
                                screen.receiverInfoViewModel.fillFavoriteToCached(it)
                                // suggestionApplied and ignored are assigned before the submit
                                // call that follows. The ignored value is the favorite's own
                                // coordinates.
                                screen.suggestionApplied = false
                                screen.ignored = it.place.location.toLatLng()
                                // The submit call gets whether a destination is already chosen and
                                // the current destination index, both read from the screen at tap
                                // time.
                                screen.receiverLocationViewModel
                                    .submitReceiverLocationClicked(
                                        screen.hasSelectedDestination(),
                                        screen.getDestinationIndex(),
                                    )
                            }
                        } else {
                            // Outside delivery mode, suggestionApplied is cleared before
                            // selectDestination, the same as in the delivery branch.
                            screen.suggestionApplied = false
                            // Here the favorite's coordinates go straight to selectDestination
                            // instead of through the receiver-location flow.
                            screen.selectDestination(favorite.place.location.toLatLng(), true)
                        }
                    },
                    favoriteRemoveRequestAction = { favorite: Favorite ->
                        if (FeatureToggle.FavoriteOptions.enabled) {
                            // The long-press does nothing at all while the FavoriteOptions toggle
                            // is off.
                            view.performHapticFeedback(HapticFeedbackType.LongPress)
                            screen.hideKeyboard()
                            // The cast requires mapToFavorite to return a Regular favorite. Any
                            // other subtype throws ClassCastException before the navigation runs.
                            removingFavoriteState.value =
                                favorite.mapToFavorite() as UserFavorite.Regular
                            // The state is set first, so the bottom sheet can read
                            // removingFavoriteState.value when it composes. The route is built
                            // from the favorite's smartLocation and its id.
                            navController.navigate(
                                DestinationRoute.RemoveFavorite(removingFavoriteState.value!!.smartLocation)
                                    .navigate(removingFavoriteState.value!!.smartLocation.id),
                            )
                        }
                    },
                    onBackPressAction = BackPressAction(
                        screen = screen
                    ),
                    hideKeyboardAction = HideKeyboardAction(
                        screen = screen
                    ),
                    selectedEntranceIndex = screen.searchController.selectedEntranceIndex,
                    entrances = screen.searchController.entrancesFlow.collectAsState().value,
                    onEntranceSelectedAction = EntranceSelectedAction(screen = screen),
                    destinationScreenIn = state(screen.getHomeViewModel()).value.appServiceType,
                )
            },
        )
        // The removal sheet gets its FavoriteRemoveViewModel from Koin, with the route's id passed
        // through parametersOf. Confirming calls removeConfirmed, and going back pops the sheet
        // off the back stack.
        sollafenAnimatedNavHost.bottomSheet(
            route = DestinationRoute.RemoveFavorite.routeName(),
            arguments = listOf(
                navArgument(
                    "id",
                ) {
                    // The id is parsed as an Int from the route. The content reads it back untyped
                    // with get("id") and passes it unchanged to the view model parameters.
                    type = NavType.IntType
                },
            ),
            content = {
                val id =
                    it.arguments!!.get(
                        "id",
                    )
                val viewModel: FavoriteRemoveViewModel =
                    org.koin.androidx.compose.koinViewModel { parametersOf(id) }
                FavoriteRemoveDialog(
                    state = state(viewModel).value.removingFavorite,
                    removingFavorite = removingFavoriteState.value,
                    removeAction = { viewModel.removeConfirmed() },
                    backAction = { navController.popBackStack() },
                    onErrorsShown = { viewModel.errorsShown() },
                )
            },
        )
    }
}
