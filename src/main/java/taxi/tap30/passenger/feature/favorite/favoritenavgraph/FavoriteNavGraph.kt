package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navArgument
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.bottomSheet
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.zalrerex.cartographer.LatLng
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.Favorite
import taxi.tap30.SmartLocation
import taxi.tap30.UpdateSmartLocation
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.FavoriteAddedResult
import taxi.tap30.passenger.FavoriteNavGraphDestination
import taxi.tap30.passenger.FavoriteResultNto
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import compose.extension.state
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.favorite.R
import app.favorite.addfavorite.AddFavoriteViewModel
import taxi.tap30.passenger.feature.favorite.databinding.FragmentFavoriteListBinding
import addfavoritegraph.addFavoriteNavGraph
import duplicatefavorite.DuplicateConfirmationViewModel
import favoriteform.FavoriteFormViewModel
import favoritelistgraph.FavoriteNavGraphArgs
import favoritelistgraph.favoriteListNavGraph
import favoritelistscreen.FavoriteListScreenCompose
import favoriteroutes.FavoriteRoute
import loadable.LoadableData
import map.state.Loaded
import map.state.NotLoaded
import place.PlaceViewModel
import preferences.LocationPreferences
import result.OnResultProvidedListener
import selection.LocationSelection
import selectonmap.SelectFavoriteOnMapScreen
import submitfavoritename.SubmitDeliveryFavoriteName
import textutils.removeSpace
import app.theme2.PassengerTheme

@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
class FavoriteNavGraph : BaseFragment() {
    private val favoriteListViewModel by viewModel<AddFavoriteViewModel>()
    private val locationPreferences by inject<LocationPreferences>()
    private val placeViewModel by inject<PlaceViewModel>()
    private val addFavoriteViewModel by inject<FavoriteFormViewModel>()

    private val navArgs by navArgs<FavoriteNavGraphArgs>()

    override val layoutId: Int
        get() = R.layout.fragment_favorite_list

    /**
     * Lazy, so preferences are read only on first use. Map moves and search results overwrite the
     * value.
     */
    private val lastLocation: MutableLiveData<LatLng?> by lazy {
        MutableLiveData(
            locationPreferences.lastLocationFromSharedPref().toLatLng()
        )
    }

    private val viewBinding: FragmentFavoriteListBinding by viewBound(
        FragmentFavoriteListBinding::bind,
    )

    companion object {
        private const val REQUEST_CODE_PICK_CONTACT = 2070
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        subscribeOnView(placeViewModel) {}
        favoriteListViewModel.favoriteScreenCreated()
        viewBinding.composeView.setContent {
            PassengerTheme {
                val bottomSheetNavigator = rememberBottomSheetNavigator()
                // Built on bottomSheetNavigator so the bottomSheet destinations below render
                // inside this ModalBottomSheetLayout.
                val navController = rememberAnimatedNavController(bottomSheetNavigator)
                ModalBottomSheetLayout(bottomSheetNavigator) {
                    AnimatedNavHost(
                        navController = navController,
                        startDestination = routeFor(navArgs.favoriteDestination),
                    ) {
                        oldFavoriteNavGraph(
                            navGraphBuilder = this,
                            navController = navController,
                        )
                    }
                }
            }
        }
    }
    /**
     * An exhaustive when, so a new FavoriteNavGraphDestination fails to compile until it is mapped
     * to a route.
     */
    private fun routeFor(destination: FavoriteNavGraphDestination): String = when (destination) {
        FavoriteNavGraphDestination.AddFavorite -> FavoriteRoute.AddFavorite.routeName()
        FavoriteNavGraphDestination.ListScreen -> FavoriteRoute.FavoriteList.routeName()
    }

    /**
     * The start route has nothing below it in this graph, so back there finishes the activity. Any
     * other route pops one entry.
     */
    private fun handleBackNavigation(route: String?, controller: NavController) {
        if (route == routeFor(navArgs.favoriteDestination)) {
            activity?.finish()
        } else {
            controller.popBackStack()
        }
    }
    private fun newFavoriteNavGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavController,
    ) {
        favoriteListNavGraph(navGraphBuilder, FavoriteRoute.FavoriteList.routeName(), {}) {
            pressBackOnActivity()
        }
        addFavoriteNavGraph(
            navGraphBuilder,
            FavoriteRoute.AddFavorite.routeName(),
            placeViewModel,
            privacyPolicyUrl = null,
            lastLocation = lastLocation,
            onBackIconClicked = {
                val route = navController.currentDestination?.route
                handleBackNavigation(route, navController)
            },
            onChangeLocationRequested = { latLng ->
                navigateToSearch(latLng.toLatLng(), true)
            },
            onAddIconClicked = { latLng ->
                navigateToSearch(latLng.toLatLng(), false)
            },
            onAddToFavoriteClicked = {
                val route = navController.currentDestination?.route
                handleBackNavigation(route, navController)
            },
        )
    }
    private fun oldFavoriteNavGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavController,
    ) {
        // Shared between the screens of this graph and the sheets they open
        var duplicateFavoriteState: DuplicateConfirmationViewModel.State? = null
        // These values hand data from one screen to the sheet it opens. Each one is assigned in a
        // click or effect just before navigate(), so a destination composed without that step, as
        // when the back stack is restored after rotation, shows nothing.
        var favoriteToRemove: SmartLocation? = null
        var favoriteToEdit: SmartLocation? = null

        navGraphBuilder.composable(FavoriteRoute.FavoriteList.routeName()) {
            FavoriteListScreenCompose(
                state = favoriteListViewModel.stateLiveData().observeAsState().value!!,
                onSmartLocationClicked = { selection ->
                    returnSelectedLocation(selection)
                },
                onFavoriteClicked = { favorite ->
                    favoriteToRemove = favorite
                    navController.navigate(FavoriteRoute.RemoveFavorite.routeName())
                },
                onAddToFavoriteClicked = { favorite ->
                    favoriteToEdit = favorite
                    navController.navigate(FavoriteRoute.EditFavorite.routeName())
                },
                onSetNavigationRequested = {
                    navController.navigate(FavoriteRoute.AddFavorite.routeName())
                },
                onBackClicked = {
                    pressBackOnActivity()
                },
                appServiceType = state(favoriteListViewModel).value.appServiceType,
            )
        }

        navGraphBuilder.composable(FavoriteRoute.AddFavorite.routeName()) { navBackStackEntry ->
            val duplicateConfirmationViewModel = getViewModel<DuplicateConfirmationViewModel>()
            val state = state(duplicateConfirmationViewModel).value
            // Keyed on the flag, so this runs when needsDuplicateConfirmation changes rather than
            // on every recomposition. The state is stored before navigating because the
            // DuplicateFavorite sheet reads it from duplicateFavoriteState.
            LaunchedEffect(state.needsDuplicateConfirmation) {
                if (state.needsDuplicateConfirmation) {
                    duplicateFavoriteState = state
                    navController.navigate(FavoriteRoute.DuplicateFavorite.routeName())
                }
            }
            // Passes the sheet's answer to the view model once. The value is then reset to null so
            // the next recomposition does not pass it again.
            duplicateConfirmation.value?.let {
                duplicateConfirmationViewModel.duplicateConfirmationCompleted(it)
                setDuplicateConfirmation(null)
            }
            AddFavoriteScreen(
                {
                    navController.navigate(FavoriteRoute.SubmitFavoriteName.routeName())
                },
                null,
                state.addingFavorite,
                state(addFavoriteViewModel).value.addFavoriteState,
                {
                    // Passes the entry's own route, so back from AddFavorite finishes the activity
                    // when AddFavorite was the start destination.
                    handleBackNavigation(navBackStackEntry.destination.route, navController)
                },
                { latLng ->
                    navigateToSearch(latLng.toLatLng(), true)
                },
                { latLng ->
                    navigateToSearch(latLng.toLatLng(), false)
                },
                {
                    handleBackNavigation(navBackStackEntry.destination.route, navController)
                },
                { latLng ->
                    lastLocation.value = latLng
                },
                {
                    // Reports that the adding error has been shown.
                    duplicateConfirmationViewModel.addingFavoriteErrorShown()
                },
                { latLng, type, title, address, updateSmartLocation ->
                    duplicateConfirmationViewModel.addFavorite(latLng, type, title, address, updateSmartLocation)
                },
            )
        }
        navGraphBuilder.composable(FavoriteRoute.EditFavorite.routeName()) {
            val favorite = favoriteToEdit ?: return@composable
            EditFavoriteScreen(
                favorite = favorite,
                onBackClicked = {
                    navController.navigateUp()
                },
                onLocationClick = {
                    navigateToSearch(it.toLatLng(), false)
                },
                onPhoneIconClick = {
                    pickContact()
                },
            )
        }
        // Resolve writes true and reject writes false into duplicateConfirmation, then the sheet
        // pops. AddFavorite recomposes on that MutableState and passes the answer on.
        navGraphBuilder.bottomSheet(FavoriteRoute.DuplicateFavorite.routeName()) {
            val state = duplicateFavoriteState ?: return@bottomSheet
            DuplicateFavoriteScreen(
                state = state,
                resolveEntry = {
                    setDuplicateConfirmation(true)
                    navController.popBackStack()
                },
                rejectEntry = {
                    setDuplicateConfirmation(false)
                    navController.popBackStack()
                },
            )
        }
        navGraphBuilder.bottomSheet(FavoriteRoute.SubmitFavoriteName.routeName()) {
            val state = state(addFavoriteViewModel).value
            SubmitDeliveryFavoriteName(
                itemName = state.title,
                onItemNameChanged = { title ->
                    addFavoriteViewModel.favoriteTitleFromFavoriteAdapterUpdated(title)
                },
                addFavoriteState = state.addFavoriteState,
                onAddFavoriteState = {
                    addFavoriteViewModel.saveFavorite()
                },
                resetState = {
                    addFavoriteViewModel.backPressedFromFavoriteTitle()
                    navController.navigateUp()
                },
                popUp = {
                    navController.popBackStack()
                },
                resetAddFavoriteDialog = {
                    addFavoriteViewModel.addFavoriteErrorShown()
                },
                modifier = Modifier,
            )
        }

        // The sheet shows favoriteToRemove, which the list screen sets just before navigating.
        navGraphBuilder.bottomSheet(
            FavoriteRoute.RemoveFavorite.routeName(),
            arguments = listOf(
                navArgument("id") { type = NavType.StringType },
            ),
        ) {
            val favorite = favoriteToRemove ?: return@bottomSheet
            RemoveFavoriteScreen(
                favorite = favorite,
                resolveEntry = {
                    navController.popBackStack()
                },
                rejectEntry = {
                    navController.popBackStack()
                },
            )
        }
    }

    /**
     * setResult has to come before finish() for the caller to receive the "selectedLocation"
     * extra. The listener is notified as well, so both result paths get the same location.
     */
    fun returnSelectedLocation(selection: LocationSelection.Selected) {
        val activity = activity
        activity?.run {
            val intent = Intent()
            intent.putExtra("selectedLocation", FavoriteResultNto(selection.location.toLocation()))
            setResult(2049, intent)
        }
        activity?.finish()
        (activity as? OnResultProvidedListener)?.onResultProvided(
            Unit,
            FavoriteResultNto(selection.location.toLocation()),
        )
    }

    /**
     * The phone_v2 type limits the picker to phone entries, whose rows carry Phone.NUMBER. The
     * answer arrives in onActivityResult under REQUEST_CODE_PICK_CONTACT.
     */
    fun pickContact() {
        val uri = Uri.parse("content://contacts")
        val intent = Intent(Intent.ACTION_PICK, uri)
        intent.type = "vnd.android.cursor.dir/phone_v2"
        startActivityForResult(intent, REQUEST_CODE_PICK_CONTACT)
    }

    fun navigateToSearch(
        coordinates: Coordinates,
        isFromAddFavorite: Boolean,
    ) {
        val destination =
            FavoriteNavGraphDirections.actionHomeToSearchFullScreen(
                coordinates,
                null,
                SearchFullScreenSource.Favorite,
                isFromAddFavorite,
            )
        // This uses the fragment's NavController, not the Compose one, so search opens outside
        // this nav host.
        findNavController().navigate(destination)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Cancelled picks, other request codes and results without data are ignored.
        if (requestCode == REQUEST_CODE_PICK_CONTACT && resultCode == Activity.RESULT_OK && data != null) {
            val contactUri: Uri? = data.data
            if (contactUri != null) {
                val projection: Array<String> = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
                // Only the first row of the picked entry is read. The cursor stays null when there
                // is no activity.
                val cursor: Cursor? = activity?.contentResolver?.query(contactUri, projection, null, null, null)
                cursor?.moveToFirst()
                val phoneNumber: String? =
                    cursor?.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                cursor?.close()

                if (phoneNumber != null) {
                    // replace swaps every "+98", not just a leading one. For example,
                    // "+989123456789" becomes "09123456789", which is then passed through
                    // removeSpace.
                    val iranPhoneNumber = phoneNumber.replace("+98", "0")
                    addFavoriteViewModel.phoneNumberUpdated(iranPhoneNumber.removeSpace())
                }
            }
        }
    }

    /**
     * Returns true when the result is handled here. Everything else goes to super.
     */
    override fun onResultProvided(
        request: Any,
        result: Any,
    ): Boolean {
        return when {
            request == FavoriteAddedResult -> {
                // The second argument is true, so favorite_map_screen itself is popped too, not
                // only the screens above it.
                findNavController().popBackStack(R.id.favorite_map_screen, true)
                true
            }
            request is GetSearchRequest && result is GetSearchResponse -> {
                // A non-null search result updates lastLocation and returns from the function. A
                // null result falls through to super.
                result.result?.let {
                    lastLocation.value = it.location.toLatLng()
                    return true
                }
                return super.onResultProvided(request, result)
            }
            else -> super.onResultProvided(request, result)
        }
    }

    private var selectedLatLng: LatLng? = null

    /**
     * Holds true or false from the duplicate sheet, and null once AddFavorite has consumed it. It
     * is MutableState so a write triggers recomposition of the AddFavorite destination.
     */
    private val duplicateConfirmation: MutableState<Boolean?> = mutableStateOf(null)

    fun setDuplicateConfirmation(value: Boolean?) {
        duplicateConfirmation.value = value
    }

    @Composable
    fun AddFavoriteScreen(
        onAddFavoriteClicked: () -> Unit,
        smartLocation: SmartLocation?,
        addingFavorite: LoadableData<Favorite>,
        addFavoriteState: LoadableData<Favorite>,
        onFavoriteStateChanged: () -> Unit,
        onChangeLocationRequested: (LatLng) -> Unit,
        onAddIconClicked: (LatLng) -> Unit,
        onBackClicked: () -> Unit,
        onMapMoved: (LatLng) -> Unit,
        onErrorShown: () -> Unit,
        onAddFavorite: (LatLng, FavoriteType, String, String, UpdateSmartLocation) -> Unit,
    ) {
        // Restarts whenever addingFavorite or addFavoriteState changes. It reports only a saved
        // favorite, so a save still loading or failed stays for the name sheet to show.
        LaunchedEffect(addingFavorite, addFavoriteState, addFavoriteState) {
            if (addFavoriteState is Loaded) {
                onFavoriteStateChanged()
            }
        }

        val state = state(addFavoriteViewModel).value
        // observeAsState starts from the LiveData's current value, which the lazy initializer
        // seeds from the stored last location.
        val lastLocation = lastLocation.observeAsState().value!!
        val place = placeViewModel.placeData.observeAsState().value ?: NotLoaded
        val appServiceType = state(favoriteListViewModel).value.appServiceType

        SelectFavoriteOnMapScreen(
            smartLocation,
            addingFavorite,
            lastLocation,
            place,
            onChangeLocationRequested,
            onAddIconClicked,
            onMapMoved,
            onAddFavorite,
            onBackClicked,
            onErrorShown,
            appServiceType,
            state.fullName,
            state.phoneNumber,
            state.place,
            state.houseNumber,
            state.houseUnit,
            { addFavoriteViewModel.fullNameUpdated(it) },
            { addFavoriteViewModel.phoneNumberUpdated(it) },
            { addFavoriteViewModel.addressUpdated(it) },
            { addFavoriteViewModel.houseNumberUpdated(it) },
            { addFavoriteViewModel.houseUnitUpdated(it) },
            {
                // The name sheet opens only when the view model accepts the request.
                if (addFavoriteViewModel.attemptRequestTitleForFavorite()) {
                    onAddFavoriteClicked()
                }
            },
            { addFavoriteViewModel.placeUpdated(it) },
            { pickContact() },
            { addFavoriteViewModel.clearErrors() },
        )
    }
}
