/*
 * Shows a ride's settings in Compose inside a fragment: the destinations list, return to origin,
 * waiting time, the payer for delivery rides, and a bottom section that confirms the changes. The
 * view model is built from the ride passed in the navigation arguments. Each setting row reports
 * its change straight to the view model. Adding or editing a destination opens an edit map, and
 * the place picked there comes back through onResultProvided, which adds or updates the
 * destination. An inner nav host holds the main page and a confirmation bottom sheet, and the item
 * being edited is kept in remembered state that both share. Upload state is observed from
 * LiveData: a finished upload closes the activity, and an error is shown as a toast and then
 * reported as consumed.
 */
package taxi.tap30.passenger.ui.editdestination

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ride.navigation.navigateToChat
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
import app.view.util.openMessagingApp
import extensions.toLocaleOrdinal
import kotlinx.coroutines.delay
import taxi.tap30.passenger.domain.entity.Error
import app.resource.Idle
import map.state.Loadable
import loadable.Loading
import app.theme2.LocalNavigation
import navigation.WithNavigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ridesettings.RideSettingsArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.EditSearchResult
import taxi.tap30.passenger.R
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
import viewmodel.RideSettingViewModel
import app.compose.feature.WaitingTimeSetting

/**
 * Hosts the ride settings UI. The layout is built in Compose in onCreateView, and results from the
 * edit map are handled in onResultProvided.
 */
@Deprecated("Unreachable.(clean-up backlog)")
class RideSettingsScreen : BaseFragment() {

    override val layoutId: Int = R.layout.screen_ride_edit_destinations

    private val args by navArgs<RideSettingsArgs>()
    /**
     * Koin receives args.ride as the construction parameter, so the view model always works on the
     * ride this screen was opened for.
     */
    private val viewModel: RideSettingViewModel by viewModel { parametersOf(args.ride) }

    /**
     * Finishes the whole host activity rather than popping a back stack entry. Both the toolbar
     * back action and a finished upload lead here.
     */
    private fun onBackClicked() {
        requireActivity().finish()
    }

    /**
     * Stacks the toolbar and a scrollable settings column, and draws the bottom section over them
     * in the same Box, aligned to the bottom edge.
     */
    @Composable
    private fun PageContent(
        state: RideSettingViewModel.State,
        uploadingData: Loadable<List<Place>>?,
        previewedPrice: Loadable<Long>,
        onItemAction: (EditingItemData, DeliveryContact?) -> Unit,
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                ScreenToolbar(
                    stringResource(R.string.cab_ride_options_header),
                    Modifier
                        .fillMaxWidth()
                        .statusBarsPadding()
                        .height(56.dp)
                        .padding(horizontal = 16.dp),
                    { onBackClicked() },
                )
                Spacer(modifier = Modifier.size(32.dp))
                // Labels the add button with the ordinal of the next destination. With two
                // destinations, for example, 2 + 1 gives the ordinal of 3.
                val subtitle = stringResource(
                    R.string.edit_destination_title_descriptor,
                    (state.destinations.size + 1).toLocaleOrdinal(),
                )
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                ) {
                    PlacesListRideSetting(
                        state,
                        Modifier.padding(start = 16.dp, end = 24.dp),
                        { navigateToEditMap(subtitle) },
                        onItemAction,
                        { editTitle, destinationItem, receiver ->
                            onEditClicked(editTitle, destinationItem, receiver)
                        },
                    )

                    // The extra separator appears, animated, only for InterCity rides.
                    AnimatedVisibility(
                        visible = state.appServiceType == AppServiceType.InterCity,
                    ) {
                        Separator()
                    }
                    Spacer(modifier = Modifier.size(16.dp))
                    Separator()

                    // The return to origin row and its trailing separator are shown only when the
                    // state allows a return.
                    if (state.canReturn) {
                        Spacer(modifier = Modifier.size(24.dp))
                        ReturnToOriginSetting(
                            state,
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 32.dp),
                        ) { updateHasReturn(it) }
                        Spacer(modifier = Modifier.size(24.dp))

                        Separator()
                    }
                    Spacer(modifier = Modifier.size(24.dp))
                    // Changes to the waiting time go straight to the view model; the state flags
                    // decide whether the increase and decrease controls are enabled.
                    WaitingTimeSetting(
                        state.waitingTime,
                        state.canIncreaseWaitingTime,
                        state.canDecreaseWaitingTime,
                        state.waitingTimeStepInterval,
                        Modifier.padding(start = 16.dp, end = 24.dp),
                    ) { viewModel.updateWaitingTime(it) }
                    Spacer(modifier = Modifier.size(24.dp))
                    Separator()

                    // The payer choice is shown only for Delivery rides.
                    if (state.appServiceType == AppServiceType.Delivery) {
                        Spacer(modifier = Modifier.size(24.dp))
                        InRideSettingPayerSelectionRow(
                            state,
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp),
                        ) { updatePayer(it) }
                        Spacer(modifier = Modifier.size(24.dp))

                        Separator()
                    }
                }
            }
            // Its background covers any scrolled content beneath it. Confirming calls
            // userConfirmed, and the result of that upload comes back through uploadingData.
            RideSettingsBottomSection(
                state,
                uploadingData,
                previewedPrice,
                Modifier
                    .align(Alignment.BottomCenter)
                    .background(MaterialTheme.colors.background, RectangleShape),
            ) { viewModel.userConfirmed() }
        }
    }

    /**
     * Adds side effects around PageContent: leaving after an upload, error toasts and the
     * tooltip's contact action.
     */
    @Composable
    private fun RideSettingsPage(
        state: RideSettingViewModel.State,
        uploadingData: Loadable<List<Place>>?,
        onItemAction: (EditingItemData, DeliveryContact?) -> Unit,
    ) {
        // Leaves the screen once the upload has finished successfully
        LaunchedEffect(uploadingData) {
            // The effect restarts on every new upload state, also when unchanged settings are
            // confirmed without loading; only a finished upload without an error leaves the screen.
            if (uploadingData != null && uploadingData !is Idle && uploadingData !is Loading && uploadingData !is Error<*>) {
                onBackClicked()
            }
        }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // This check runs during composition. It shows the toast and reports the error as
            // consumed, and it does so again on every recomposition while the upload state is
            // still an Error.
            if (uploadingData is Error<*>) {
                LocalToast.current.value.error(uploadingData)
                viewModel.onErrorConsumed()
            }

            // Price preview errors are handled the same way: toast first, then the view model is
            // told the error was shown.
            if (state.previewedPrice is Error<*>) {
                LocalToast.current.value.error(state.previewedPrice as Error<*>)
                viewModel.pricePreviewErrorShown()
            }

            PageContent(
                state = state,
                uploadingData = uploadingData,
                previewedPrice = state.previewedPrice,
                onItemAction = onItemAction,
            )
            // The tooltip action picks a contact channel from the ride's messaging type. Chat
            // opens in-app chat, Sms opens the messaging app with the given number, and None does
            // nothing. If the fragment has no activity, neither call is made.
            RideTooltip(state) {
                when (val messagingType = args.ride.messagingType) {
                    is RideMessagingType.Chat -> {
                        activity?.navigateToChat(args.ride)
                    }

                    is RideMessagingType.Sms -> {
                        activity?.let { context ->
                            openMessagingApp(context, messagingType.phoneNumber)
                        }
                    }

                    RideMessagingType.None -> Unit
                }
            }
        }
    }

    /**
     * Uses the last destination, or the origin when there are no destinations yet, so the edit map
     * always has a starting point.
     */
    private val lastDestinationLatLng: LatLng
        get() = (viewModel.currentState.destinations.lastOrNull() ?: viewModel.currentState.origin).location.toLatLng()

    /**
     * Opens the edit map in add mode. The request is marked as not editing with index -1, and the
     * map is centred on the last point. It receives the origin and all current destinations as
     * context.
     */
    private fun navigateToEditMap(buttonTitle: String) {
        val lastDestination = lastDestinationLatLng
        findNavController().navigate(
            RideSettingsScreenDirections.actionRideToEditMap(
                EditRideDestinationsNto(
                    EditSearchRequest(lastDestination, null, false, -1),
                    lastDestination,
                    viewModel.currentState.origin.location.toLatLng(),
                    viewModel.currentState.destinations.map { it.location.toLatLng() },
                    buttonTitle,
                ),
            ),
        )
    }

    /**
     * Preview with sample state and an Idle upload, so no navigation or toast is triggered.
     */
    @Composable
    @Preview
    fun RideSettingPagePreview() {
        PassengerOldPreviewTheme(LocalNavigation) {
            RideSettingsPage(
                state = getRideSettingViewModelState(),
                uploadingData = Idle,
                onItemAction = { _, _ -> },
            )
        }
    }

    /**
     * Forwarded from the confirmation sheet. The contact goes along so the view model can remove
     * it with the place.
     */
    private fun removeDestination(
        place: PlacesListItem.DestinationItem,
        deliveryContact: DeliveryContact?,
    ) {
        viewModel.removeDestination(place.place, deliveryContact)
    }

    /**
     * Opens the edit map in edit mode after a 400 ms delay, inside a coroutine from launch.
     */
    private fun onEditClicked(
        editTitle: String,
        item: PlacesListItem.DestinationItem,
        deliveryContact: DeliveryContact?,
    ) {
        launch {
            delay(400)
            val editingLocation = item.place.location.toLatLng()
            // The position of this place in the view model's destinations. It selects both the
            // receiver and the entry to leave out.
            val indexOfDestination = viewModel.indexOfDestination(item.place)
            findNavController().navigate(
                RideSettingsScreenDirections.actionRideToEditMap(
                    EditRideDestinationsNto(
                        EditSearchRequest(
                            editingLocation,
                            viewModel.currentState.receivers?.getOrNull(indexOfDestination),
                            true,
                            indexOfDestination,
                        ),
                        editingLocation,
                        viewModel.currentState.origin.location.toLatLng(),
                        viewModel.currentState.destinations
                            .map { it.location.toLatLng() }
                            .filterIndexed { index, _ ->
                                index != viewModel.indexOfDestination(item.place)
                            },
                        editTitle,
                    ),
                ),
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PassengerOldTheme {
                    Surface(modifier = Modifier.fillMaxSize()) {
                        // Kept above the nav host so the main route can set them and the
                        // confirmation bottom sheet can read them after navigation.
                        var editingItem by remember { mutableStateOf<EditingItemData?>(null) }
                        var editingContact by remember { mutableStateOf<DeliveryContact?>(null) }
                        WithNavigation(Modifier.fillMaxSize()) { navHost ->
                            SollafenAnimatedNavHost(navHost, "main", Modifier.fillMaxSize()) {
                                composable("main") {
                                    // Re-read from the view model state on each recomposition of
                                    // the main route.
                                    val state = viewModel.state().value
                                    // This is null until the LiveData emits for the first time.
                                    // RideSettingsPage treats null as "no upload".
                                    val uploadingData = viewModel.uploadingData.observeAsState().value
                                    RideSettingsPage(state, uploadingData) { item, contact ->
                                        editingItem = item
                                        editingContact = contact
                                        // The editing item and contact are stored before
                                        // navigating, so the sheet opens with the item that was
                                        // tapped.
                                        navHost.navigate("editConfirmation")
                                    }
                                }
                                // The sheet can either start an edit, which goes through the
                                // delayed map navigation, or remove the destination.
                                bottomSheet("editConfirmation") {
                                    ConfirmEditBottomSheet(
                                        editingItem,
                                        editingContact,
                                        { editTitle, item, contact ->
                                            onEditClicked(editTitle, item, contact)
                                        },
                                        { place, contact ->
                                            removeDestination(place, contact)
                                        },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    /**
     * Carries the titles and the destination item from the list to the confirmation sheet.
     */
    data class EditingItemData(
        val editButtonTitle: String,
        val editTitle: String,
        val item: PlacesListItem.DestinationItem,
    )

    /**
     * Receives the place picked on the edit map. An editing request updates the destination at its
     * stored index. Any other request adds the place as a new destination, along with its
     * receiver.
     */
    override fun onResultProvided(
        request: Any,
        result: Any,
    ): Boolean {
        if (request is EditSearchRequest && result is EditSearchResult) {
            when {
                request.isEditing -> viewModel.updateDestination(
                    request.editingDestinationIndex,
                    result.place,
                    result.receiver,
                )
                else -> viewModel.addDestination(result.place, result.receiver)
            }
            // Returning true marks the result as handled. Other request and result pairs go to the
            // base class.
            return true
        }
        return super.onResultProvided(request, result)
    }

    /**
     * The toolbar in PageContent already applies its own status bar padding.
     */
    override val applyTopMargin: Boolean =
        false

    /**
     * Forwards the payer picked in the delivery row to the view model.
     */
    private fun updatePayer(payer: Payer) {
        viewModel.updatePayer(payer)
    }

    /**
     * Forwards the return to origin toggle to the view model.
     */
    private fun updateHasReturn(hasReturn: Boolean) {
        viewModel.updateHasReturn(hasReturn)
    }
}
