/*
 * Shows the in-ride settings for an active ride as a Compose UI inside a fragment: the
 * destinations list, the return-to-origin toggle, waiting time, the payer (delivery only), a price
 * preview and a confirm button. A ComposeView hosts a nav host with a "main" page and an
 * "editConfirmation" bottom sheet. The two share the tapped destination and contact through
 * remembered state. Adding or editing a destination opens a map screen through the fragment
 * NavController. The picked place comes back through onResultProvided and is written into
 * RideSettingViewModel. Once the upload reports Success, the hosting activity is finished.
 */
package taxi.tap30.passenger.feature.ride.editdestination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.theme2.LocalNavigation

import app.ride.navigation.navigateToChat

import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.material.bottomSheet
import com.zalrerex.cartographer.LatLng

import components.ConfirmEditBottomSheet
import components.InRideSettingPayerSelectionRow
import components.PlacesListRideSetting
import components.ReturnToOriginSetting
import components.RideSettingsBottomSection
import components.RideTooltip
import ridepreview.ui.Separator
import components.getRideSettingViewModelState

import compose.extension.SollafenAnimatedNavHost
import compose.extension.state

import datastate.DataState
import app.resource.Failure
import app.resource.Idle
import app.resource.Success

import kotlinx.coroutines.delay

import navigation.WithNavigation

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ride.R

import ridesettings.RideSettingsScreenArgs

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.EditSearchResult
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.EditSearchRequest
import taxi.tap30.passenger.domain.util.deeplink.EditRideDestinationsNto

import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.PassengerOldTheme

import app.ui.toast.LocalToast

import app.compose.component.ScreenToolbar

import app.view.util.openMessagingApp
import utils.toLocaleOrdinal

import viewmodel.RideSettingViewModel

import app.compose.feature.WaitingTimeSetting

class RideSettingsScreen : BaseFragment() {

    override var applyTopMargin: Boolean = false

    override val layoutId = R.layout.screen_ride_edit_destinations

    /**
     * Navigation arguments for this screen. Their ride seeds the view model, and the tooltip also
     * reads its messaging type and passes it to chat.
     */
    val rideSettingsViewModel by navArgs<RideSettingsScreenArgs>()

    /**
     * Created through Koin with the ride as its constructor parameter. Every composable and helper
     * below reads or writes this single instance. The navigation helpers read currentState
     * synchronously, so they see the latest values rather than the last composed ones.
     */
    val destinationViewModel: RideSettingViewModel by viewModel {
        parametersOf(rideSettingsViewModel.ride)
    }

    /**
     * Finishes the whole activity instead of popping a back stack entry. Both the toolbar back
     * button and a successful upload use this to leave.
     */
    private fun onBackClicked() {
        requireActivity().finish()
    }

    /**
     * Renders the page with sample state from getRideSettingViewModelState and an Idle upload. The
     * edit callback does nothing here.
     */
    @Composable
    fun RideSettingPagePreview() {
        PassengerOldPreviewTheme(LocalNavigation) {
            RideSettingsPage(
                state = getRideSettingViewModelState(),
                uploadingData = Idle,
                onEditClicked = { _, _ -> }
            )
        }
    }

    /**
     * Stacks the toolbar and a scrollable settings column inside a Box. RideSettingsBottomSection
     * is drawn last so it sits over the bottom edge. Some sections depend on state: the intercity
     * hint shows for InterCity, return-to-origin only when canReturn, and the payer row only for
     * Delivery.
     */
    @Composable
    fun PageContent(
        state: RideSettingViewModel.State,
        uploadingData: DataState<List<Place>>,
        price: DataState<Long>,
        onEditClicked: (EditingItemData, DeliveryContact?) -> Unit
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Column(modifier = Modifier.fillMaxSize()) {
                ScreenToolbar(
                    text = stringResource(id = R.string.cab_ride_options_header),
                    modifier = Modifier
                        .fillMaxWidth()
                        .statusBarsPadding()
                        .height(56.dp)
                        .padding(horizontal = 16.dp)
                ) {
                    onBackClicked()
                }
                Spacer(Modifier.size(32.dp))
                // Title for adding a new destination, built from the ordinal of the next slot. For
                // example, with two destinations, 2.plus(1) gives the localized "third" for the
                // format string. It is resolved here because stringResource must run in
                // composition, while the click lambda below only captures the result.
                val editingItemTitle = stringResource(
                    R.string.edit_destination_title_descriptor,
                    state.destinations.size.plus(1).toLocaleOrdinal()
                )
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState())
                ) {
                    // The add callback goes straight to the map. A tapped destination goes to the
                    // page-level callback, which opens the confirmation sheet. The third callback
                    // calls the fragment's onEditClicked; it is qualified with
                    // this@RideSettingsScreen because the onEditClicked parameter shadows it.
                    PlacesListRideSetting(
                        state = state,
                        uploadingData = uploadingData,
                        modifier = Modifier.padding(start = 16.dp, end = 24.dp),
                        onEditClicked = {
                            navigateToEditMap(editingItemTitle)
                        },
                        onDestinationClicked = { destinationClicked, contact ->
                            onEditClicked(destinationClicked, contact)
                        },
                        onRemoveDestinationClicked = { editTitle, destination, contact ->
                            this@RideSettingsScreen.onEditClicked(editTitle, destination, contact)
                        }
                    )

                    // The hint animates in and out whenever the service type switches to or from
                    // InterCity.
                    AnimatedVisibility(visible = state.appServiceType == AppServiceType.InterCity) {
                        InterCityRideHint()
                    }
                    Spacer(Modifier.size(16.dp))
                    Separator()
                    // The spacer and trailing separator sit inside the branch, so hiding the
                    // section leaves no double separator.
                    if (state.canReturn) {
                        Spacer(Modifier.size(24.dp))
                        ReturnToOriginSetting(
                            state = state,
                            uploadingData = uploadingData,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 32.dp)
                        ) {
                            onReturnChanged(it)
                        }
                        Spacer(Modifier.size(24.dp))
                        Separator()
                    }
                    Spacer(Modifier.size(24.dp))
                    // The step size and both enable flags come from the view model's state. Each
                    // change is sent straight to updateWaitingTime without local buffering.
                    WaitingTimeSetting(
                        waitingTimeState = state.waitingTime,
                        incrementEnabled = state.canIncreaseWaitingTime,
                        decrementEnabled = state.canDecreaseWaitingTime,
                        waitingTimeStepInterval = state.waitingTimeStepInterval,
                        modifier = Modifier
                            .padding(start = 16.dp, end = 24.dp)
                    ) {
                        destinationViewModel.updateWaitingTime(it)
                    }
                    Spacer(Modifier.size(24.dp))
                    Separator()
                    // The payer choice applies only to Delivery rides. For other services neither
                    // the row nor its separator is drawn.
                    if (state.appServiceType == AppServiceType.Delivery) {
                        Spacer(Modifier.size(24.dp))
                        InRideSettingPayerSelectionRow(
                            state = state,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp)
                        ) {
                            onPayerSelected(it)
                        }
                        Spacer(Modifier.size(24.dp))
                        Separator()
                    }
                }
            }
            // The opaque background keeps the scrolling column from showing through the section.
            // Confirming calls userConfirmed; the upload's outcome then returns through
            // uploadingData.
            RideSettingsBottomSection(
                uiState = state,
                uploadingData = uploadingData,
                priceData = price,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(
                        color = MaterialTheme.colors.background,
                        shape = RectangleShape
                    ),
                onSelectOnline = {
                    destinationViewModel.userConfirmed()
                }
            )
        }
    }

    /**
     * Handles the page's side effects before drawing it: leaving on a successful upload and
     * toasting upload or price-preview failures. It then draws PageContent with the contact
     * tooltip on top.
     */
    @Composable
    fun RideSettingsPage(
        state: RideSettingViewModel.State,
        uploadingData: DataState<List<Place>>,
        onEditClicked: (EditingItemData, DeliveryContact?) -> Unit
    ) {
        // Leaves the screen once the upload has succeeded
        LaunchedEffect(uploadingData is Success) {
            // The effect is keyed on a Boolean, so it runs once on entry with false and again only
            // when the value flips. This check makes only the flip to true leave the screen.
            if (uploadingData is Success) {
                onBackClicked()
            }
        }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // This runs during composition, so the error is reported as consumed right after the
            // toast. While uploadingData stayed Failure, every recomposition would toast the same
            // error again.
            if (uploadingData is Failure) {
                LocalToast.current.value.error(uploadingData)
                destinationViewModel.onErrorConsumed()
            }
            // Same pattern as the upload failure, using the price preview's own consume call.
            if (state.previewedPrice is Failure) {
                LocalToast.current.value.error(state.previewedPrice)
                destinationViewModel.pricePreviewErrorShown()
            }
            PageContent(
                state = state,
                uploadingData = uploadingData,
                price = state.previewedPrice,
                onEditClicked = onEditClicked
            )
            // Picks the contact channel from the ride's messaging type. Chat opens the in-app chat
            // for the ride, and Sms opens the device messaging app with the driver's number. Any
            // other type does nothing. activity?.let skips the action when the fragment has no
            // activity.
            RideTooltip(parentLayout = this, uiState = state) {
                when (val type = rideSettingsViewModel.ride.messagingType) {
                    is RideMessagingType.Chat -> {
                        activity?.let {
                            it.navigateToChat(
                                ride = rideSettingsViewModel.ride
                            )
                        }
                    }
                    is RideMessagingType.Sms -> {
                        activity?.let {
                            openMessagingApp(
                                activity = it,
                                driverPhoneNumber = type.phoneNumber
                            )
                        }
                    }
                    else -> null
                }
            }
        }
    }

    /**
     * Returns a ComposeView instead of inflating layoutId. Its composition is disposed when the
     * view tree lifecycle is destroyed, so it follows the fragment's view rather than the
     * fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                PassengerOldTheme {
                    Surface(modifier = Modifier.fillMaxSize()) {
                        // Held above the nav host so the values outlive a switch between "main"
                        // and the bottom sheet. The main page writes them and the sheet reads
                        // them.
                        var editItem: EditingItemData? by remember { mutableStateOf(null) }
                        var editContact: DeliveryContact? by remember { mutableStateOf(null) }

                        WithNavigation(
                            modifier = Modifier.fillMaxSize()
                        ) { navHost ->
                            SollafenAnimatedNavHost(
                                navController = navHost,
                                startDestination = "main",
                                modifier = Modifier.fillMaxSize()
                            ) {
                                composable("main") {
                                    // uiState follows the view model's state. Upload progress
                                    // comes separately from a LiveData.
                                    val uiState by destinationViewModel.state()
                                    // observeAsState starts from Idle until the LiveData first
                                    // emits.
                                    val uploadingData by destinationViewModel.uploadingData.observeAsState(Idle)
                                    // The item and contact are stored before navigating, so the
                                    // sheet composes with the destination just tapped.
                                    RideSettingsPage(
                                        state = uiState,
                                        uploadingData = uploadingData,
                                        onEditClicked = { editData, contact ->
                                            editItem = editData
                                            editContact = contact
                                            navHost.navigate("editConfirmation")
                                        }
                                    )
                                }
                                // Confirming hands the edit title, item and contact to the
                                // fragment's onEditClicked, which opens the map in edit mode.
                                // Deleting removes the place through the view model.
                                bottomSheet("editConfirmation") {
                                    ConfirmEditBottomSheet(
                                        navHost,
                                        editingItem = editItem,
                                        contact = editContact,
                                        onConfirm = { editTitle, item, contact ->
                                            onEditClicked(editTitle, item, contact)
                                        },
                                        onDelete = { place, contact ->
                                            removeDestination2(place, contact)
                                        },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives what the map and search screen returns. For an edit, the place and receiver replace
     * the destination at the request's index. Otherwise they are appended; for example,
     * navigateToEditMap sends isEditing = false with index -1, which ends in addDestination.
     * Returning true marks the result as handled. Any other request and result pair goes to
     * BaseFragment.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        if (request is EditSearchRequest && result is EditSearchResult) {
            if (request.isEditing) {
                destinationViewModel.updateDestination(
                    request.editingDestinationIndex,
                    result.place,
                    result.receiver
                )
            } else {
                destinationViewModel.addDestination(result.place, result.receiver)
            }

            return true
        }
        return super.onResultProvided(request, result)
    }

    /**
     * Starting point for the map: the last destination's location, or the origin when there are no
     * destinations yet.
     */
    fun getLastDestinationLatLng(): LatLng =
        destinationViewModel.currentState.destinations.lastOrNull()?.location?.toLatLng()
            ?: destinationViewModel.currentState.origin.location.toLatLng()

    /**
     * Opens the map to add a destination. Nothing is being edited, so the receiver is null and the
     * index is -1. Both placesInit and lastDestination start at the last destination or origin,
     * and every current destination is passed along for display.
     */
    fun navigateToEditMap(buttonTitle: String) {
        val currentMapPosition = getLastDestinationLatLng()

        findNavController().navigate(
            RideSettingsScreenDirections.actionRideToEditMap(
                EditRideDestinationsNto(
                    editSearchRequest = EditSearchRequest(
                        placesInit = currentMapPosition,
                        currentReceiver = null,
                        isEditing = false,
                        editingDestinationIndex = -1
                    ),
                    lastDestination = currentMapPosition,
                    origin = destinationViewModel.currentState.origin.location.toLatLng(),
                    destinations = destinationViewModel.currentState.destinations.map {
                        it.location.toLatLng()
                    },
                    buttonTitle = buttonTitle
                )
            )
        )
    }

    /**
     * Removes the given place and receiver through the view model.
     */
    fun removeDestination2(item: PlaceItem.Destination, receiver: DeliveryContact?) {
        destinationViewModel.removeDestination(item.place, receiver)
    }

    /**
     * Opens the map to edit one destination after a 400 ms delay, run in a coroutine. The index
     * comes from indexOfDestination and is reused to pick that destination's receiver. getOrNull
     * returns null for any index outside the list, and the safe call gives null when there are no
     * receivers. The place's own location seeds both placesInit and lastDestination.
     */
    fun onEditClicked(
        editTitle: String,
        item: PlaceItem.Destination,
        contact: DeliveryContact?
    ) {
        launch {
            delay(400L)
            val currentMapPosition = item.place.location.toLatLng()
            val editingIndex = destinationViewModel.indexOfDestination(item.place)
            findNavController().navigate(
                RideSettingsScreenDirections.actionRideToEditMap(
                    EditRideDestinationsNto(
                        editSearchRequest = EditSearchRequest(
                            placesInit = currentMapPosition,
                            currentReceiver = destinationViewModel.currentState.receivers?.getOrNull(
                                editingIndex
                            ),
                            isEditing = true,
                            editingDestinationIndex = editingIndex
                        ),
                        lastDestination = currentMapPosition,
                        origin = destinationViewModel.currentState.origin.location.toLatLng(),
                        // All destinations except the one being edited
                        destinations =
                        destinationViewModel.currentState.destinations.map {
                            // The filter drops the edited destination from the list sent to the
                            // map. For example, with destinations [A, B, C] and B at index 1, the
                            // map receives [A, C].
                            it.location.toLatLng()
                        }
                            .filterIndexed { index, latLng ->
                                index != destinationViewModel.indexOfDestination(item.place)
                            },
                        buttonTitle = editTitle
                    )
                )
            )
        }
    }

    fun onPayerSelected(payer: Payer) {
        destinationViewModel.updatePayer(payer)
    }

    fun onReturnChanged(hasReturn: Boolean) {
        destinationViewModel.updateHasReturn(hasReturn)
    }

    /**
     * What the confirmation sheet needs about a tapped destination: two display strings and the
     * destination item itself.
     */
    data class EditingItemData(
        val editButtonTitle: String,
        val editTitle: String,
        val item: PlaceItem.Destination
    )
}
