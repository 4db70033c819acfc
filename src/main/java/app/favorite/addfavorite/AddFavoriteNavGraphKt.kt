package app.favorite.addfavorite

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.compose.toolbar.ToolbarBackButton
import app.favorite.bottomsheet.AddRegularFavorite
import app.favorite.bottomsheet.DuplicateFavoriteScreen
import app.ui.theme.bottomSheet
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.bottomSheet
import com.zalrerex.cartographer.LatLng
import feature.favorite.map.MyLocationButtonCompose
import navigation.WithNavigation
import compose.screens.AddPeykFavoriteViewModel
import compose.screens.SubmitDeliveryFavoriteName
import app.view.util.isNotNull
import cartography.map.CameraUpdate
import cartography.map.MapController
import app.favorite.icons.getTitle
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import ui.snackbar.showErrors
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import org.koin.androidx.compose.koinViewModel
import app.location.mapmovement.LocationDataMapViewModel
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.favorite.R
import taxi.tap30.passenger.feature.favorite.ui.favoritenavgraph.FavoriteRoute
import compose.extension.LaunchOnce
import compose.extension.OnLifecycleEvent
import compose.extension.SollafenAnimatedNavHost
import compose.extension.slideUp
import compose.extension.state
import compose.extension.toDp
import favoritenavgraph.GrayBackground

fun NavGraphBuilder.addFavoriteNavGraph(
    routeName: String,
    locationDataViewModel: LocationDataMapViewModel,
    selectedLocation: SmartLocation?,
    searchedLocation: MutableLiveData<LatLng>,
    defaultLocation: LatLng,
    didInitializeLocation: Boolean,
    isLocationChanged: Boolean,
    onMapBackPressed: () -> Unit,
    onVoiceClicked: (LatLng) -> Unit,
    onSearchClicked: (LatLng) -> Unit,
    applyOnMap: (MapController.() -> Unit) -> Unit,
    popMainBackStack: () -> Unit,
    onAdded: () -> Unit,
) {
    composable(routeName) {
        val searchedLatLng by searchedLocation.observeAsState()

        val addFavoriteViewModel = koinViewModel<AddFavoriteViewModel>()
        val addPeykFavoriteViewModel = koinViewModel<AddPeykFavoriteViewModel>()
        val addFavoriteViewModelState = addFavoriteViewModel.state().value
        // Idle stands in until the first lookup emits.
        val placeData = locationDataViewModel.placeData.observeAsState().value ?: Idle
        val appServiceType = addFavoriteViewModelState.appServiceType
        val searchTitle = stringResource(R.string.search_title)
        // This is keyed on placeData, so each new lookup result replaces the title.
        val realSearchTitle = remember(placeData) { mutableStateOf(placeData.data?.shortAddress) }
        // The search_title string is shown whenever no short address is known, for example while
        // placeData is still Idle.
        val selectedPlaceTitle = remember(realSearchTitle.value) { mutableStateOf(realSearchTitle.value ?: searchTitle) }
        val lastSearchedLatLng = remember { mutableStateOf<LatLng?>(null) }
        // Fallback order: last searched point, then the selected location's place, then
        // defaultLocation.
        val lastSearchedOrCurrentLocationLatLng =
            lastSearchedLatLng.value ?: selectedLocation?.place?.location?.toLatLng() ?: defaultLocation
        // This is reset only when lastSearchedLatLng changes. Between resets, the camera-idle
        // listener overwrites it with the map centre.
        val selectedPlaceLatLng = remember(lastSearchedLatLng.value) { mutableStateOf(lastSearchedOrCurrentLocationLatLng) }
        val subGraphStartDestination = remember { mutableStateOf<String?>(null) }
        val shouldShowSubGraph = remember { mutableStateOf(false) }

        val context = LocalContext.current

        // Errors are cleared after they are shown, so the same error is not shown again on
        // recomposition.
        showErrors(addFavoriteViewModelState.addFavoriteState, addFavoriteViewModel::clearErrorsAfterShown)
        val moveCamera: (LatLng) -> Unit = { latLng ->
            applyOnMap {
                // Every camera move uses this one animation, so search results, the fallback point
                // and the location button all end at zoom 17.
                camera.animate(CameraUpdate.newLatLngZoom(latLng, 17f, 0f), 800)
            }
        }
        LaunchedEffect(searchedLatLng) {
            searchedLatLng?.let(moveCamera)
        }
        // The fallback point moves the camera only when nothing has been searched, so it never
        // overrides a search result from the effect above.
        LaunchedEffect(lastSearchedOrCurrentLocationLatLng) {
            if (searchedLatLng == null) {
                moveCamera(lastSearchedOrCurrentLocationLatLng)
            }
        }
        // This registers the camera-idle listener once, so recomposition does not add more
        // listeners. Each idle position becomes the pin coordinate and starts an address lookup,
        // which comes back through placeData as the title.
        LaunchOnce {
            applyOnMap {
                onCameraIdle { latLng ->
                    selectedPlaceLatLng.value = latLng
                    locationDataViewModel.locationUpdated(latLng)
                }
            }
        }
        // Switching to delivery clears errors left from the other flow.
        LaunchedEffect(appServiceType) {
            if (appServiceType == AppServiceType.Tile.Delivery) {
                addFavoriteViewModel.clearErrors()
            }
        }
        // A null nav state hides the subgraph and clears lastSearchedLatLng. The camera target
        // then falls back to the selected or default location.
        LaunchedEffect(addFavoriteViewModelState.subGraphNavState) {
            val startDestination = addFavoriteViewModelState.subGraphNavState?.routeName()
            subGraphStartDestination.value = startDestination
            shouldShowSubGraph.value = startDestination != null
            if (startDestination == null) {
                lastSearchedLatLng.value = null
            }
        }
        HandleSuccessfulFavoriteAdd(addFavoriteViewModelState.addFavoriteState, context, onAdded)
        // Each resolved address is copied into the delivery form, so its address field follows the
        // pin.
        LaunchedEffect(placeData) {
            placeData.data?.let {
                addPeykFavoriteViewModel.updateAddress(it.shortAddress)
            }
        }
        SearchMapPage(
            appServiceType = appServiceType,
            currentLocation = { selectedPlaceLatLng.value },
            addFavoriteViewModel = addFavoriteViewModel,
            addPeykFavoriteViewModel = addPeykFavoriteViewModel,
            backAction = onMapBackPressed,
            context = context,
            selectedLocationName = selectedPlaceTitle.value,
            searchMapSearchAction = onSearchClicked,
            searchMapFavoriteLocationAction = onVoiceClicked,
            moveCameraAction = moveCamera,
            searchMapAction = {
                addFavoriteViewModel.onCabSearchMapButtonClicked(
                    getTitle(addFavoriteViewModel.favoriteType, context),
                    selectedPlaceLatLng.value,
                    realSearchTitle.value,
                )
            },
            submitLocationAction = addFavoriteViewModel::submitLocation,
        )

        AnimatedVisibility(
            visible = shouldShowSubGraph.value,
            enter = slideUp(),
            exit = fadeOut(),
        ) {
            // Nothing is drawn without a start destination, because the nav host needs one.
            subGraphStartDestination.value?.let { startDestination ->
                AddFavoriteNavigationSubgraph(
                    categoryTitle = appServiceType,
                    viewModel = addFavoriteViewModel,
                    addPeykFavoriteViewModel = addPeykFavoriteViewModel,
                    selectedLocation = selectedLocation,
                    selectedLocationLatLng = selectedPlaceLatLng.value,
                    selectedLocationName = realSearchTitle.value.orEmpty(),
                    isLocationChanged = didInitializeLocation && isLocationChanged,
                    startDestination = startDestination,
                    closeAction = popMainBackStack,
                    clickCompleted = { shouldShowSubGraph.value = false },
                )
            }
        }
    }
}

@Composable
fun SelectorPinInScreen(modifier: Modifier = Modifier, onPinSelected: () -> Unit) {
    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        val (pin, pinAnchor) = createRefs()
        // This zero-size spacer sits at the exact centre. The pin's bottom is linked to it, so the
        // pin's tip marks the camera target reported on idle.
        Spacer(
            modifier = Modifier.constrainAs(pinAnchor) {
                centerTo(parent)
            }
        )
        Image(
            painter = painterResource(R.drawable.fav_pin),
            contentDescription = stringResource(id = R.string.select_favorite_submit_text),
            modifier = modifier
                .constrainAs(pin) {
                    bottom.linkTo(pinAnchor.top)
                    centerHorizontallyTo(parent)
                }
                .height(58.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onPinSelected,
                ),
        )
    }
}

/**
 * A null service type counts as not non-delivery.
 */
fun isNonDeliveryService(appServiceType: AppServiceType?): Boolean =
    appServiceType.isNotNull() && appServiceType != AppServiceType.Tile.Delivery

fun isAddRegularRoute(route: String?): Boolean =
    route == FavoriteRoute.AddRoute.AddRegularRoute.routeName()

@Suppress("LongParameterList", "LongMethod", "ComplexCondition")
@Composable
private fun SearchMapPage(
    appServiceType: AppServiceType?,
    currentLocation: () -> LatLng,
    addFavoriteViewModel: AddFavoriteViewModel,
    addPeykFavoriteViewModel: AddPeykFavoriteViewModel,
    backAction: () -> Unit,
    context: Context,
    selectedLocationName: String,
    searchMapSearchAction: (LatLng) -> Unit,
    searchMapFavoriteLocationAction: (LatLng) -> Unit,
    moveCameraAction: (LatLng) -> Unit,
    searchMapAction: () -> Unit,
    submitLocationAction: () -> Unit,
) {
    val shouldShowGradient = remember { mutableStateOf(false) }
    val view = LocalView.current

    // Delivery favorites are named in place; other services continue with the search flow.
    val searchMapsAction = remember(appServiceType, searchMapAction) {
        mutableStateOf<() -> Unit>({
            if (appServiceType == AppServiceType.Tile.Delivery) {
                shouldShowGradient.value = true
            } else {
                searchMapAction()
            }
        })
    }
    // The sheet height is in pixels and is written by onGloballyPositioned below. The location
    // button is lifted by it. For example, a 400px sheet at density 2 gives a bottom padding of
    // 200dp + 16dp.
    val sheetHeight = remember { mutableStateOf(0) }
    // The new address is read out to accessibility services each time it changes.
    LaunchedEffect(selectedLocationName) {
        view.announceForAccessibility(selectedLocationName)
    }
    Box(contentAlignment = Alignment.BottomCenter) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            MyLocationButtonCompose(
                { },
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = sheetHeight.value.toDp() + 16.dp),
                moveCameraAction,
            )

            // Tapping the pin and the sheet's submit button run the same action, so both follow
            // the delivery or non-delivery branch.
            SelectorPinInScreen(onPinSelected = searchMapsAction.value)
        }

        AnimatedVisibility(
            visible = shouldShowGradient.value,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Tapping the dimmed background closes the naming panel and clears errors, so a stale
            // error does not reappear when the panel reopens.
            GrayBackground {
                shouldShowGradient.value = false
                addFavoriteViewModel.clearErrors()
            }
        }

        ToolbarBackButton(
            Modifier
                .align(Alignment.TopStart)
                .padding(start = GalrotixTheme.paddings.padding16, top = GalrotixTheme.paddings.padding8),
            GalrotixTheme.colors.content.primary,
            stringResource(R.string.navigate_back_content_description),
            true,
        ) {
            // Back first closes the naming panel. Only when it is closed does back leave the map
            // page.
            if (shouldShowGradient.value) {
                shouldShowGradient.value = false
            } else {
                backAction()
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { sheetHeight.value = it.size.height }
                .shadow(4.dp, MaterialTheme.shapes.bottomSheet)
                .padding(top = 4.dp)
                .clip(MaterialTheme.shapes.bottomSheet)
                .background(MaterialTheme.colors.background),
        ) {
            AnimatedContent(
                targetState = shouldShowGradient.value,
                label = "fave bottomSheet",
            ) { target ->
                if (target) {
                    AddFavoriteName(
                        address = selectedLocationName,
                        addPeykFavoriteViewModel = addPeykFavoriteViewModel,
                        addFavoriteState = addFavoriteViewModel.state().value.addFavoriteState,
                        addFavoriteAction = submitLocationAction,
                        closeAction = { shouldShowGradient.value = false },
                    )
                } else {
                    SearchMap(
                        title = getTitle(addFavoriteViewModel.favoriteType, context),
                        address = selectedLocationName,
                        searchAction = { searchMapSearchAction(currentLocation()) },
                        voiceSearchAction = { searchMapFavoriteLocationAction(currentLocation()) },
                        submitAction = searchMapsAction.value,
                    )
                }
            }
        }
    }
}

@Composable
private fun AddFavoriteNavigationSubgraph(
    categoryTitle: AppServiceType?,
    viewModel: AddFavoriteViewModel,
    addPeykFavoriteViewModel: AddPeykFavoriteViewModel,
    selectedLocation: SmartLocation?,
    selectedLocationLatLng: LatLng,
    selectedLocationName: String,
    isLocationChanged: Boolean,
    startDestination: String,
    closeAction: () -> Unit,
    clickCompleted: () -> Unit,
) {
    // Tracks the sheet's history. Null means it has not been expanded since it was created or last
    // reset, true means it has been expanded, and false means it was hidden after being expanded.
    // Only false ends the subgraph.
    val state = remember { mutableStateOf<Boolean?>(null) }
    // Skipping half-expanded means the sheet moves only between Expanded and Hidden, which is what
    // the tracking above relies on.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        confirmValueChange = {
            if (it == ModalBottomSheetValue.Expanded) {
                state.value = true
            }
            if (state.value == true && it == ModalBottomSheetValue.Hidden) {
                // Hiding counts only after an expansion, so the change is confirmed once the sheet
                // has actually opened. Every change is accepted, since the lambda always returns
                // true.
                state.value = false
            }
            true
        },
        skipHalfExpanded = true,
    )
    // The sheet was expanded and then hidden by the user.
    LaunchedEffect(state.value) {
        if (state.value == false) {
            if (categoryTitle == AppServiceType.Tile.Delivery) {
                viewModel.clearErrors()
            }
            clickCompleted()
        }
    }
    // The navigator is remembered so it stays bound to this one sheet state across recompositions.
    val bottomSheetNavigator = remember {
        BottomSheetNavigator(bottomSheetState)
    }

    WithNavigation(bottomSheetNavigator = bottomSheetNavigator) { navHost ->
        SollafenAnimatedNavHost(
            LocalNavigation.current,
            startDestination,
            Modifier.wrapContentHeight(),
        ) {
            // All three sheets are registered. The start destination chosen from the nav state
            // decides which one opens.
            addRegularFavoriteBottomSheet(
                state,
                viewModel,
                selectedLocation,
                selectedLocationLatLng,
                selectedLocationName,
                isLocationChanged,
                clickCompleted,
            )
            deliveryFavoriteSubmitBottomSheet(
                state,
                addPeykFavoriteViewModel,
                viewModel,
                clickCompleted,
                navHost,
            )
            confirmDuplicateFavoriteBottomSheet(
                state,
                clickCompleted,
                closeAction,
                viewModel,
            )
        }
    }
}

private fun NavGraphBuilder.addRegularFavoriteBottomSheet(
    showAddressDescription: MutableState<Boolean?>,
    viewModel: AddFavoriteViewModel,
    selectedLocation: SmartLocation?,
    selectedLocationLatLng: LatLng,
    selectedLocationName: String,
    isLocationChanged: Boolean,
    clickCompleted: () -> Unit,
) {
    bottomSheet(FavoriteRoute.AddRoute.AddRegularRoute.routeName()) {
        OnLifecycleEvent { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY)
                // Resetting to null on destroy means a later Hidden value ends the subgraph only
                // after the sheet has been expanded again. The change of effect key to null also
                // runs nothing.
                showAddressDescription.value = null
        }
        val viewModelUiState = viewModel.state().value
        // The view model gets the coordinate again each time the pin coordinate handed in changes.
        LaunchedEffect(selectedLocationLatLng) {
            viewModel.updateLocation(selectedLocationLatLng)
        }
        AddRegularFavorite(
            addFavoriteState = viewModelUiState.addFavoriteState,
            initialFavorite = selectedLocation,
            addAction = { type, title, description ->
                val nullableDescription = description.ifBlank { null }
                viewModel.addFavorite(selectedLocationLatLng, title, nullableDescription ?: selectedLocationName, SmartLocationType.FAVORITE, type)
            },
            closeAction = { clickCompleted() },
            selectedLocationName = if (isLocationChanged) viewModelUiState.currentLocationShortAddress else null
        )
    }
}

private fun NavGraphBuilder.confirmDuplicateFavoriteBottomSheet(
    showAddressDescription: MutableState<Boolean?>,
    onBackAction: () -> Unit,
    closeAction: () -> Unit,
    viewModel: AddFavoriteViewModel,
) {
    bottomSheet(FavoriteRoute.AddRoute.AddDuplicateRoute.routeName()) {
        OnLifecycleEvent { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY)
                showAddressDescription.value = null
        }
        BackHandler(onBack = onBackAction)
        DuplicateFavoriteScreen(
            favoriteTitle = viewModel.currentState.subGraphNavState.getSubGraphTitle,
            addAction = viewModel::duplicateConfirmationCompleted,
            closeAction = closeAction,
        )
    }
}

private val FavoriteSubGraphNavState?.getSubGraphTitle: String
    get() {
        // This is valid only while the state is DuplicateCabFavorite. Any other state, including
        // null, throws.
        return (this as? FavoriteSubGraphNavState.DuplicateCabFavorite)?.title!!
    }

private fun NavGraphBuilder.deliveryFavoriteSubmitBottomSheet(
    showAddressDescription: MutableState<Boolean?>,
    peykFavoriteViewModel: AddPeykFavoriteViewModel,
    viewModel: AddFavoriteViewModel,
    onBackAction: () -> Unit,
    navController: NavHostController,
) {
    bottomSheet(FavoriteRoute.AddRoute.AddDeliverySubmitRoute.routeName()) {
        OnLifecycleEvent { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY)
                showAddressDescription.value = null
        }
        val peykViewModelState = peykFavoriteViewModel.state().value
        val viewModelUiState = viewModel.state().value
        // Back inside this sheet ends the subgraph through clickCompleted rather than popping the
        // main back stack.
        BackHandler(onBack = onBackAction)
        SubmitDeliveryFavoriteName(
            title = peykViewModelState.title,
            updateTitle = { peykFavoriteViewModel.titleUpdated(it) },
            addFavoriteState = viewModelUiState.addFavoriteState,
            addAction = {
                peykFavoriteViewModel.validatedFavorite
                    ?.let {
                        // When validatedFavorite is null, submitting does nothing.
                        viewModel.addPeykFavorite(it)
                    }
            },
            addMoreFavorite = {
                navController.popBackStack()
                viewModel.resetState()
                peykFavoriteViewModel.resetState()
            },
            backAction = onBackAction,
            clearErrors = viewModel::clearErrors,
            modifier = Modifier,
        )
    }
}

@Composable
private fun HandleSuccessfulFavoriteAdd(
    addFavoriteState: Resource<Unit>,
    context: Context,
    onAdded: () -> Unit,
) {
    // This is keyed on the state, so the toast and onAdded run once per new Success value and not
    // on every recomposition.
    LaunchedEffect(addFavoriteState) {
        if (addFavoriteState is Success) {
            Toast.makeText(
                context,
                context.getText(R.string.message_favorite_added_successfully_title),
                Toast.LENGTH_SHORT,
            ).show()
            onAdded()
        }
    }
}
