/*
 * Lets the user pick a point on a map and save it as a home, work or other favorite place, using a
 * Compose screen hosted inside a fragment. The map starts at the last location read from the
 * location store. Map moves and places returned from search feed the map view model and the
 * selected-location LiveData that the screen observes. Saving logs an analytics event, maps the
 * chosen type to an icon and passes the request to an activity-scoped view model, whose result
 * stream drives a toast, a result to the caller and dismissal. A confirmation emitted by the same
 * view model sends the user to the change-favorite flow instead.
 */
package taxi.tap30.passenger.feature.favorite.addfavorite

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng

import kotlinx.coroutines.flow.MutableSharedFlow

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import analytics.log
import changefavorite.ChangeFavoriteDirections
import app.theme2.PassengerTheme
import favoritemap.FavoriteLocationType
import favoritemap.FavoriteMapArgs
import location.LocationStore
import mapview.MapViewModel
import selectfavorite.SelectFavoriteOnMapScreen
import state.Error
import app.resource.Loading
import app.resource.Success
import statusbar.StatusBar

import taxi.tap30.Favorite
import taxi.tap30.SmartLocationIcon
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.FavoriteAddedResult
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.favorite.R
import taxi.tap30.passenger.feature.favorite.addCustomFavoriteEvent
import taxi.tap30.passenger.feature.favorite.addHomeFavoriteEvent
import taxi.tap30.passenger.feature.favorite.addWorkFavoriteEvent
import taxi.tap30.passenger.feature.favorite.databinding.ScreenSelectFavoriteOnMapBinding
import taxi.tap30.passenger.feature.favorite.dismissCreateFavoriteBottomSheetDialogEvent

class AddFavoriteMapScreen : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.screen_select_favorite_on_map

    override val applyTopMargin: Boolean
        get() = false

    /**
     * Navigation arguments: isFromList decides how the screen closes, and smartLocationType is
     * forwarded with every save.
     */
    private val args: FavoriteMapArgs by navArgs()

    private val mapViewModel: MapViewModel by viewModel()

    private val viewBinding by viewBound { ScreenSelectFavoriteOnMapBinding.bind(it) }

    /**
     * Holds the last location reported by the map's move callback; it is set before the map view
     * model is told of the move.
     */
    private var selectedLocation: LatLng? = null

    private val locationRepository: LocationStore by inject()

    private val cameraPositionFlow: MutableSharedFlow<CameraPosition> = MutableSharedFlow()

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * LiveData.
     */
    private val addFavoriteViewModel: AddFavoriteViewModel by activityViewModel()

    /**
     * Created on first read, which happens inside the Compose content. It starts with the last
     * stored location, so the non-null assertion in the content holds on first composition; search
     * results overwrite it later.
     */
    private val selectedLocationLiveData by lazy {
        MutableLiveData(locationRepository.lastLocationFromSharedPref().toLatLng())
    }

    /**
     * Status bar styling is reapplied on every resume, so returning from search or change-favorite
     * restores the white bar with dark tint.
     */
    override fun onResume() {
        super.onResume()
        StatusBar.zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(
                R.color.white
            )
            .dawn()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mapViewModel.observe(viewLifecycleOwner) {
        }

        addFavoriteViewModel.observe(viewLifecycleOwner) {
        }
        // Observers are tied to the view lifecycle and registered before the content is set, so
        // they are dropped when the view is destroyed and added again when it is recreated.
        observeViewModel()
        viewBinding.favoriteMapComposeView.setContent {
            PassengerTheme {
                val addFavoriteState = addFavoriteViewModel.addFavoriteSingleLive.observeAsState().value
                val currentLocation = selectedLocationLiveData.observeAsState().value!!
                val placeData = mapViewModel.placeData.observeAsState().value!!
                // The first two callbacks both open search from a coordinate; the first asks
                // search to reopen the favorite list on back, and the second does not.
                SelectFavoriteOnMapScreen(
                    null,
                    addFavoriteState,
                    currentLocation,
                    placeData,
                    { navigateToSearch(it.toLatLng(), true) },
                    { navigateToSearch(it.toLatLng(), false) },
                    { location ->
                        selectedLocation = location
                        mapViewModel.mapMoved(location)
                    },
                    { location, type, title, address, _ ->
                        addFavoriteLocation(
                            location,
                            title,
                            address,
                            when (type) {
                                // Each favorite type maps to exactly one icon; Other becomes STAR,
                                // which addFavoriteLocation logs as a custom favorite.
                                FavoriteLocationType.Home -> SmartLocationIcon.HOME
                                FavoriteLocationType.Work -> SmartLocationIcon.WORK
                                FavoriteLocationType.Other -> SmartLocationIcon.STAR
                            }
                        )
                    },
                    { dismissScreen() },
                    {}
                )
            }
        }
    }

    /**
     * When opened from the list, the screen pops itself off the back stack; otherwise it finishes
     * the whole activity. The dismiss event is logged in both cases.
     */
    private fun dismissScreen() {
        if (args.isFromList) {
            findNavController().popBackStack()
            log(dismissCreateFavoriteBottomSheetDialogEvent)
        } else {
            requireActivity().finish()
            log(dismissCreateFavoriteBottomSheetDialogEvent)
        }
    }

    /**
     * Back always goes through dismissScreen and returns true.
     */
    override fun onBackPressed(): Boolean {
        dismissScreen()
        return true
    }

    private fun observeViewModel() {
        // Success shows a toast, posts FavoriteAddedResult to the caller and closes the screen;
        // Error shows a toast only when it carries a title; Loading and any other state do
        // nothing.
        addFavoriteViewModel.addFavoriteSingleLive.observe(viewLifecycleOwner) {
            when (it) {
                is Success -> {
                    Toast.makeText(
                        context,
                        getString(R.string.message_favorite_added_successfully_title),
                        Toast.LENGTH_SHORT
                    ).show()
                    setResult(FavoriteAddedResult, FavoriteAddedResult)
                    dismissScreen()
                }
                is Loading -> {
                }
                is Error -> it.title?.let {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }

        // A non-null favorite here means the save needs confirmation, so the keyboard is hidden
        // and the change-favorite flow opens with the AddFavorite type.
        addFavoriteViewModel.confirmationOnFavorite.observe(viewLifecycleOwner) {
            it?.let { favorite ->
                hideKeyboard()
                navigateToChangeFavorite(favorite)
            }
        }
    }

    /**
     * Opens full-screen search tagged with the Favorite source; the chosen place comes back
     * through onResultProvided as a GetSearchResponse.
     */
    private fun navigateToSearch(initialCoordinates: Coordinates, openFavoriteListOnBack: Boolean) {
        findNavController().navigate(
            AddFavoriteMapScreenDirections.actionHomeToSearchFullScreen(
                initialCoordinates,
                null,
                SearchFullScreenSource.Favorite,
                openFavoriteListOnBack
            )
        )
    }

    private fun navigateToChangeFavorite(favorite: Favorite) {
        findNavController().navigate(
            ChangeFavoriteDirections.actionChangeFavorite(
                favorite.id,
                favorite.title,
                ConfirmChangeFavoriteType.AddFavorite
            )
        )
    }

    /**
     * Logs one event chosen by the icon, then passes the location, the two texts,
     * smartLocationType from the arguments and the icon id to the view model. The outcome arrives
     * later on addFavoriteSingleLive.
     */
    private fun addFavoriteLocation(
        latLng: LatLng,
        address: String,
        title: String,
        smartLocationIcon: SmartLocationIcon
    ) {
        when (smartLocationIcon) {
            SmartLocationIcon.HOME -> log(addHomeFavoriteEvent)
            SmartLocationIcon.WORK -> log(addWorkFavoriteEvent)
            else -> log(addCustomFavoriteEvent)
        }
        addFavoriteViewModel.addFavorite(
            latLng, address, title,
            args.smartLocationType,
            smartLocationIcon.id
        )
    }

    /**
     * Returns true when the result was consumed here. FavoriteAddedResult pops the back stack up
     * to and including favorite_map_screen. A search response with a place replaces the selected
     * location, which recomposes the map at the new point. A search response with a null result,
     * or any other request, goes to the base class.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        return when {
            request == FavoriteAddedResult -> {
                findNavController().popBackStack(
                    R.id.favorite_map_screen,
                    true
                )
                true
            }
            request is GetSearchRequest && result is GetSearchResponse -> {
                result.result?.let {
                    selectedLocationLiveData.value = it.location.toLatLng()
                    true
                } ?: kotlin.run { super.onResultProvided(request, result) }
            }
            else -> {
                super.onResultProvided(request, result)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            if (grantResults.isNotEmpty()) {
                val permissionResult = grantResults[0]
            }
        }
    }
}
