package taxi.tap30.passenger.feature.favorite.ui.favoritenavgraph

import addfavorite.addFavoriteNavGraph
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.zalrerex.cartographer.LatLng
import app.compositionlocal.LocalNavigation
import app.favorite5.FavoriteViewModel
import favoritenavgraph.FavoriteNavGraphArgs
import favoritelist.favoriteListNavGraph
import taxi.tap30.passenger.extension.viewBound
import location.LocationProvider
import app.location.mapmovement.LocationDataMapViewModel
import app.map5.MapStateManagerViewModel
import app.map5.RideScreen
import app.map5.ScreenStateHolder
import navhost.TapsiAnimatedNavHost
import navigation.WithNavigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import search.fullscreen.SearchFullScreenArgs
import app.view.util.StatusBar
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.FavoriteAddedResult
import taxi.tap30.passenger.FavoriteNavGraphDestination
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.favorite.R
import taxi.tap30.passenger.feature.favorite.databinding.FragmentFavoriteListBinding
import theme.PassengerOldTheme

@Deprecated("Deprecated.(Delivery flow clean-up backlog)")
@ExperimentalMaterialNavigationApi
class FavoriteNavGraph : BaseFragment() {

    /**
     * These three are activity-scoped, so their state is shared with other screens of the same
     * activity. The search view model below is scoped to this fragment only.
     */
    private val favoriteViewModel: FavoriteViewModel by activityViewModel()
    private val mapScreenStateHolder: ScreenStateHolder by activityViewModel()
    private val mapStateManager: MapStateManagerViewModel by activityViewModel()
    private val locationCache: LocationProvider by inject()

    override val layoutId: Int
        get() = R.layout.fragment_favorite_list

    private val searchViewModel: LocationDataMapViewModel by viewModel()
    /**
     * Starts as null, meaning no address has been picked yet. It is passed to the add-favorite
     * graph as its selected-address source and is filled in when a search result comes back.
     */
    private val selectedLocationData: MutableLiveData<LatLng> by lazy {
        MutableLiveData<LatLng>(null)
    }

    private val navArgs: FavoriteNavGraphArgs by navArgs()
    private val viewBinding: FragmentFavoriteListBinding by viewBound(FragmentFavoriteListBinding::bind)

    /**
     * Returning true marks the result as consumed here. Any other pair, including a search
     * response with no location, is passed on to the base class.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        when {
            request == FavoriteAddedResult -> {
                // Removes favorite_map_screen and every entry above it from the back stack, since
                // inclusive is true.
                findNavController().popBackStack(
                    destinationId = R.id.favorite_map_screen,
                    inclusive = true,
                )
                return true
            }

            request is GetSearchRequest && result is GetSearchResponse -> {
                val selectedAddress = result.result?.location
                // A search result without a location leaves the current selection untouched and is
                // not consumed.
                if (selectedAddress != null) {
                    this.selectedLocationData.value = selectedAddress.toLatLng()
                    return true
                }
            }
        }
        return super.onResultProvided(request, result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBar.zero(activity).translucent(true).statusBarColor(R.color.white).dawn()
        mapStateManager.applyOnMap {
            setPadding(0, 0, 0, 0)
        }

        subscribeOnView(searchViewModel) { }
        favoriteViewModel.favoriteScreenCreated()

        viewBinding.composeView.setContent {
            PassengerOldTheme {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The sheet starts hidden and goes straight between hidden and expanded. Every
                    // state change is accepted.
                    val sheetState = rememberModalBottomSheetState(
                        initialValue = ModalBottomSheetValue.Hidden,
                        confirmValueChange = { true },
                        skipHalfExpanded = true,
                    )
                    // Remembered so recomposition keeps the same navigator bound to the same sheet
                    // state.
                    val modalNavigator = remember {
                        BottomSheetNavigator(sheetState)
                    }
                    WithNavigation(navigator = modalNavigator) { navHostController ->
                        TapsiAnimatedNavHost(
                            navController = LocalNavigation.current,
                            startDestination = navArgs.favoriteDestination.getDestinationRoute(),
                            builder = { buildNavGraph(navHostController) },
                        )
                    }
                }
            }
        }
    }

    /**
     * The start route comes from the nav args, and handleRouteChange compares against this same
     * value. Both must stay in step when a destination is added.
     */
    private fun FavoriteNavGraphDestination.getDestinationRoute(): String {
        return when (this) {
            FavoriteNavGraphDestination.AddFavorite -> FavoriteRoute.AddRoute.routeName()
            FavoriteNavGraphDestination.ListScreen -> FavoriteRoute.ListRoute.routeName()
        }
    }

    private fun NavGraphBuilder.buildNavGraph(navHostController: NavHostController) {
        favoriteListNavGraph(
            FavoriteRoute.ListRoute.routeName(),
            ::popMainBackStack
        )

        // Both loading callbacks leave through handleRouteChange, so on the start route they close
        // this whole screen rather than only the inner graph.
        addFavoriteNavGraph(
            route = FavoriteRoute.AddRoute.routeName(),
            searchLocationViewModel = searchViewModel,
            searchedAddressFlow = null,
            selectedAddressFlow = selectedLocationData,
            cameraLatLng = locationCache.cachedOrDefaultLocation.toLatLng(),
            shouldShowShortAddress = navArgs.shouldShowShortAddress,
            allowDismiss = navArgs.canDismissBottomSheet,
            onAddressLoading = {
                handleRouteChange(navHostController.currentDestination?.route, navHostController)
            },
            navigateToSearchAddress = { location ->
                navigateToSearch(location.toLatLng(), isOrigin = true)
            },
            navigateToSavedAddress = { location ->
                navigateToSearch(location.toLatLng(), isOrigin = false)
            },
            onConfirmAddress = { callback ->
                mapStateManager.applyOnMap(callback)
            },
            onBackPressed = ::popMainBackStack,
            onAddressLoaded = {
                handleRouteChange(navHostController.currentDestination?.route, navHostController)
            }
        )
    }

    // Leaves this screen when the start route is showing, otherwise pops the inner graph.
    private fun handleRouteChange(currentRoute: String?, navHostController: NavHostController) {
        if (currentRoute == navArgs.favoriteDestination.getDestinationRoute()) {
            popMainBackStack()
        } else {
            navHostController.popBackStack()
        }
    }

    /**
     * Opens the full-screen search in the outer nav graph. Its response returns through
     * onResultProvided as a GetSearchResponse.
     */
    private fun navigateToSearch(coordinates: Coordinates, isOrigin: Boolean) {
        findNavController().navigate(
            R.id.search_page_full_screen,
            SearchFullScreenArgs(
                coordinates,
                null,
                SearchFullScreenSource.Favorite,
                isOrigin
            ).toBundle()
        )
    }

    private fun popMainBackStack() {
        findNavController().popBackStack()
    }

    /**
     * This runs on every start, including the return from the search screen, so the shared screen
     * state is set back to AddFavorite each time.
     */
    override fun onStart() {
        super.onStart()
        mapScreenStateHolder.updateScreen(RideScreen.AddFavorite)
    }
}
