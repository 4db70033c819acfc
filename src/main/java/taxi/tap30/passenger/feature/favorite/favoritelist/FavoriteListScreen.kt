/*
 * Hosts a Compose navigation graph for a user's favorite locations inside a fragment, turning each
 * list action (edit location, edit detail, add, back) into a route change. The fragment also links
 * to the host: it sends a chosen location back through the activity result and an optional
 * ResultProvider, and it handles results that come back from search and from adding a favorite.
 * lastLocationState is shared state: it starts from the stored last location, search results
 * overwrite it, and the add screen reads it. pickContact and onActivityResult must agree on
 * request code 2070, or the picked phone number never reaches addFavoriteViewModel.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.MutableLiveData
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.zalrerex.cartographer.LatLng
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.Favorite
import taxi.tap30.SmartLocation
import taxi.tap30.UpdateSmartLocation
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.FavoriteAddedResult
import taxi.tap30.passenger.FavoriteResultNto
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import compose.extension.state
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.favorite.R
import taxi.tap30.passenger.feature.favorite.addfavorite.FavoriteStateViewModel
import taxi.tap30.passenger.feature.favorite.addfavorite.HomeDirections
import taxi.tap30.passenger.feature.favorite.databinding.FragmentFavoriteListBinding
import app.favorite.addfavorite.AddFavoriteViewModel
import favoriteform.AddFavoriteState
import favoritemap.SelectFavoriteOnMapScreen
import favorites.UserFavoriteItem
import location.LocationStore
import map.MapViewModel
import result.ResultProvider
import routes.FavoriteRoute
import state.Empty
import app.resource.Success
import state.ResultState
import app.theme2.PassengerTheme

class FavoriteListScreen : BaseFragment() {
    private val favoriteStateViewModel by viewModel<FavoriteStateViewModel>()

    private val mapViewModel by inject<MapViewModel>()

    private val locationStore by inject<LocationStore>()

    private val addFavoriteViewModel by inject<AddFavoriteViewModel>()

    /**
     * Created on first access and seeded with the stored last location, so observers get a value
     * before any search result arrives; onResultProvided later replaces it with the searched
     * location.
     */
    private val lastLocationState by lazy {
        MutableLiveData(locationStore.lastLocationFromSharedPref().toLatLng())
    }
    private var currentLocation: LatLng? = null

    private val viewBinding by viewBound(FragmentFavoriteListBinding::bind)
    override fun getLayoutId(): Int = R.layout.fragment_favorite_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeOnView(mapViewModel) {}

        // Called before the Compose content is set, so the view model knows the screen exists
        // before the list first composes.
        favoriteStateViewModel.favoriteScreenCreated()

        viewBinding.composeView.setContent {
            PassengerTheme {
                // Remembered across recompositions, so the back stack survives when this content
                // recomposes.
                val navController = rememberNavController()
                // Favorite last picked from the list
                var selectedFavorite: UserFavoriteItem.SavedLocation? = null
                // The list is the start destination, so back presses inside the graph end at the
                // list.
                NavHost(navController = navController, startDestination = FavoriteRoute.List.routeName()) {
                    composable(FavoriteRoute.List.routeName()) {
                        // Both edit callbacks record the tapped item in selectedFavorite first.
                        // Only the location-edit route is given the smart location's id as an
                        // argument. Adding a favorite opens the add route with no item.
                        FavoriteList(
                            onEditLocation = {
                                selectedFavorite = it
                                navController.navigate(
                                    FavoriteRoute.Edit(it.smartLocation).navigate(it.smartLocation.id)
                                )
                            },
                            onEditDetail = {
                                selectedFavorite = it
                                navController.navigate(FavoriteRoute.Detail(it.smartLocation).navigate())
                            },
                            onAddFavorite = {
                                navController.navigate(FavoriteRoute.Add.routeName())
                            },
                            onBack = { pressBackOnActivity() },
                        )
                    }
                }
            }
        }
    }


    /**
     * Opens a contacts picker limited to phone-number entries, so the returned URI points at a row
     * with a NUMBER column, which onActivityResult reads.
     */
    private fun pickContact() {
        @Suppress("SpellCheckingInspection") val contentUri = Uri.parse("content://contacts")
        val i = Intent(Intent.ACTION_PICK, contentUri)
        i.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE

        // Request code of the contact picker
        startActivityForResult(i, 2070)
    }


    /**
     * Opens full-screen search from home, tagged with the Favorite source and the given constraint
     * flag.
     */
    private fun navigateToSearchFullScreen(coordinates: Coordinates, hasConstraint: Boolean) {
        findNavController().navigate(
            HomeDirections.actionHomeToSearchFullScreen(
                coordinates,
                null,
                SearchFullScreenSource.Favorite,
                hasConstraint
            )
        )
    }

    /**
     * Hands the location back in two ways. It stores it in the activity's result intent under
     * "selectedLocation" with result code 2049, and it also passes it to the host if the host
     * implements ResultProvider. Each path builds its own FavoriteResultNto. finish is called
     * before the provider callback runs.
     */
    private fun finishWithSelectedLocation
                (location: UserFavoriteItem.SavedLocation) {
        val hostActivity = activity
        hostActivity?.apply {
            val intent = Intent().apply {
                putExtra(
                    "selectedLocation",
                    FavoriteResultNto(location.location.toLocation())
                )
            }
            // Result code of a selected location
            setResult(2049, intent)
        }
        hostActivity?.finish()
        (hostActivity as? ResultProvider)?.onResultProvided(
            Unit,
            FavoriteResultNto(location.location.toLocation())
        )
    }

    /**
     * Suppresses the lint check on passing getColumnIndex's result straight to getString.
     */
    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only a successful pick under the contact request code is handled; every other
            // request or result code is ignored here.
            2070 -> if (resultCode == Activity.RESULT_OK) {
                // A pick with no data URI ends handling without touching the form.
                val contactUri: Uri = data?.data ?: return
                val projection = arrayOf<String>(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val cursor =
                    activity?.contentResolver?.query(contactUri, projection, null, null, null)
                // Only the first row is read; a null cursor leaves number null, so no update is
                // sent.
                cursor?.moveToFirst()
                var number =
                    cursor?.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                cursor?.close()
                // Swaps every "+98" for "0" and then removes whitespace, so "+98 912 345 6789"
                // becomes "09123456789" before it reaches the view model.
                number = number?.replace("+98", "0")
                if (number != null) {
                    addFavoriteViewModel.phoneNumberUpdated(number.removeSpace())
                }
            }
        }
    }

    /**
     * The regex matches any whitespace character, so spaces, tabs and line breaks are all removed.
     * A new Regex is built on each call.
     */
    fun String.removeSpace(): String = this.replace("\\s".toRegex(), "")


    /**
     * Returns true when this fragment handles the result itself; anything it doesn't match goes to
     * the base class.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean =
        when (request) {
            FavoriteAddedResult -> {
                // Pops up to and including the favorite map screen, so the user leaves the whole
                // add flow at once.
                findNavController().popBackStack(R.id.favorite_map_screen, true)
                true

            }

            is GetSearchRequest -> {
                when (result) {
                    is GetSearchResponse -> {
                        // let returns true after the update, so the elvis fallback runs only when
                        // the response has no result.
                        result.result?.let {
                            lastLocationState.value = it.location.toLatLng()
                            true
                        } ?: super.onResultProvided(request, result)
                    }

                    else ->
                        super.onResultProvided(request, result)
                }
            }

            else ->
                super.onResultProvided(request, result)
        }

    /**
     * Connects fragment-held view models to the map-based add/edit screen. It passes the form
     * fields from addFavoriteViewModel's current state and sends each field edit to the matching
     * update call.
     */
    @Composable
    private fun AddFavoriteScreen(
        onBack: () -> Unit,
        smartLocations: SmartLocation,
        updateState: ResultState<Favorite>,
        addFavoriteState: ResultState<Favorite>,
        navigateNextScreen: () -> Unit,
        onShowCurrentLocationInvoke: (LatLng) -> Unit,
        moveCamera: (LatLng) -> Unit,
        onPlaceDataReceived: () -> Unit,
        addOrUpdate: (LatLng) -> Unit,
        navigateToPick: () -> Unit,
        onSubmitRequest: (
            LatLng,
            AddFavoriteState,
            String,
            String,
            updateLocation: UpdateSmartLocation,
        ) -> Unit,
    ) {

        // This re-runs whenever either request state changes, and it moves on as soon as either
        // request succeeds, so a failure stays on this screen to be shown.
        LaunchedEffect(updateState, addFavoriteState, addFavoriteState) {
            if (updateState is Success || addFavoriteState is Success) {
                navigateNextScreen()
            }
        }

        val addFavoriteStateValue = addFavoriteViewModel.state().value
        // observeAsState starts from the LiveData's current value, so the first composition sees
        // the seeded last location.
        val lastLocations = lastLocationState.observeAsState().value!!
        val placeValue by mapViewModel.placeData.observeAsState()
        // Until place data arrives, Empty is passed so the map screen always gets a non-null
        // place.
        val place = placeValue ?: Empty
        val appServiceType = favoriteStateViewModel.state().value.appServiceType

        SelectFavoriteOnMapScreen(
            smartLocations,
            updateState,
            lastLocations,
            place,
            onShowCurrentLocationInvoke,
            moveCamera,
            addOrUpdate,
            onSubmitRequest,
            onPlaceDataReceived,
            navigateToPick,
            appServiceType,
            addFavoriteStateValue.fullName,
            addFavoriteStateValue.phoneNumber,
            addFavoriteStateValue.place,
            addFavoriteStateValue.houseNumber,
            addFavoriteStateValue.houseUnit,
            { addFavoriteViewModel.fullNameUpdated(it) },
            { addFavoriteViewModel.phoneNumberUpdated(it) },
            { addFavoriteViewModel.addressUpdated(it) },
            { addFavoriteViewModel.houseNumberUpdated(it) },
            { addFavoriteViewModel.houseUnitUpdated(it) },
            {
                // Back only runs when the view model accepts the title request; otherwise the user
                // stays on the form.
                if (addFavoriteViewModel.attemptRequestTitleForFavorite()) {
                    onBack()
                }
            },
            { addFavoriteViewModel.placeUpdated(it) },
            { pickContact() },
            { addFavoriteViewModel.clearErrors() },
        )
    }

    companion object
}
