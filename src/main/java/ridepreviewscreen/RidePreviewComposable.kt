/*
 * Builds the ride preview screen by remembering a collapsed touchable bottom sheet, wrapping it in
 * scaffold state and passing the view state plus callbacks into RidePreviewBottomSheet. The
 * callbacks route to the preview view model, the navigators and the ride-for-others view model.
 * Three effects tie the sheet to the map: padding is reapplied when state.mapPadding changes, map
 * touches collapse the sheet, and an observer follows the sheet for the tabular view. The same
 * scaffold state goes both to RidePreviewBottomSheet and to the sheet content, so the content's
 * tabular progress reads the sheet that the scaffold moves.
 */
package ridepreviewscreen

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.asFlow
import androidx.navigation.NavHostController
import actionlogger.MainEventLogger
import app.map5.MapStateManagerViewModel
import app.navigator.SollafenNavigator
import app.rfo.RideForOthersViewModel
import app.ridepreview.navigation.RidePreviewNavigator2
import app.ridepreview.navigation.RidePreviewRoute.TopBannerDialogRoute
import app.ui.scaffold.rememberTouchableBottomSheetScaffoldState
import app.ui.scaffold.rememberTouchableBottomSheetState
import garnorel.RideRequestPresenter
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import ridepreviewscreen.RidePreviewNavGraphContent.Companion.applyMapPadding
import taxi.tap30.passenger.domain.discount.DiscountSourceArgs
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.home.ridepreview.main.map.RidePreviewMapHandler
import ridepreview.viewmodel.RidePreviewViewModel

/**
 * The ride preview destination of the preview nav host: the services sheet over the map, with the
 * request button, settings and prebook rows below it.
 */
@Composable
internal fun RidePreviewComposable(
    state: RidePreviewViewModel.State,
    viewModel: RidePreviewViewModel,
    mapStateManagerViewModel: MapStateManagerViewModel,
    activity: Activity,
    navigator: RidePreviewNavigator2,
    mapHandler: RidePreviewMapHandler,
    rootView: View,
    rideForOthersViewModel: RideForOthersViewModel,
    onRideSettingClick: () -> Unit,
    rootNavController: NavHostController,
    sollafenNavigator: SollafenNavigator,
    mainEventLogger: MainEventLogger,
    onFinish: () -> Unit,
    rideRequestPresenter: RideRequestPresenter,
    context: Context,
    rideForOthersState: State<RideForOthersViewModel.State>,
) {
    // Read here in composition, because the padding is converted to pixels inside a LaunchedEffect
    // coroutine, where composition locals cannot be read.
    val density = LocalDensity.current
    // Remembered, so the sheet starts collapsed only on first composition and keeps its position
    // across recompositions.
    val bottomSheetState = rememberTouchableBottomSheetState(BottomSheetValue.Collapsed)
    // Wraps this same sheet state, so the touch collapser, the observer and the scaffold all act
    // on one sheet.
    val scaffoldState = rememberTouchableBottomSheetScaffoldState(touchableBottomSheetState = bottomSheetState)
    // Seeded once with the sheet's value at first composition; after that, only the effect keyed
    // on currentValue updates it.
    val sheetValue = remember { mutableStateOf(bottomSheetState.currentValue) }
    // Holds null until the navigator's LiveData has emitted, and that null is passed on to the
    // bottom sheet as it is.
    val submitButtonData = navigator.getButtonState().observeAsState().value

    // The map padding follows the sheet's peek height, and the camera is fitted again after it.
    LaunchedEffect(state.mapPadding) {
        // A null padding applies nothing. Because the effect is keyed on mapPadding, each new
        // value restarts it and applies the padding once.
        state.mapPadding?.let { padding ->
            with(density) {
                // toPx then toInt drops the fraction, so a padding of 10.6px is applied as 10px.
                applyMapPadding(
                    mapStateManagerViewModel,
                    mapHandler,
                    rootView,
                    padding.top.toPx().toInt(),
                    padding.bottom.toPx().toInt()
                )
            }
        }
    }
    // A touch on the map collapses an expanded sheet. The replayed value of the LiveData is
    // dropped, so an old touch does not collapse it.
    LaunchedEffect(Unit) {
        // filter keeps only true events, so a false touch value never collapses the sheet.
        mapStateManagerViewModel.mapTouchEvents.asFlow()
            .drop(1)
            .filter { it }
            .collect(MapTouchCollapser(bottomSheetState))
    }
    // The tabular view is compact while the sheet is collapsed, or heading there.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so isTabularPreviewEnabled is read once, at first composition. A later
        // change of that flag does not restart the observer.
        BottomSheetStateObserver(state.isTabularPreviewEnabled, bottomSheetState, viewModel).invoke()
    }
    // Restarts each time the sheet settles on a new value and copies that value into sheetValue.
    LaunchedEffect(bottomSheetState.currentValue) {
        RidePreviewComposable.writeSheetValue(sheetValue, bottomSheetState.currentValue)
    }

    // scaffoldState is passed both as sheetState here and to the sheet content below, so both read
    // the same sheet.
    RidePreviewBottomSheet(
        state = state,
        rideForOthersState = rideForOthersState.value,
        defaultSheetHeight = state.peekHeight,
        submitButtonData = submitButtonData,
        onRideForOthersButtonClick = { rideForOthersViewModel.onChangeRiderClicked() },
        onSubmitButtonClicked = {
            RidePreviewComposable.submitPreview(viewModel, navigator)
        },
        onDiscountClicked = {
            sollafenNavigator.navigateToScreen(SollafenScreen.General.DiscountList(DiscountSourceArgs.TorvaVex))
        },
        onSettingClicked = onRideSettingClick,
        onBackIconClicked = onFinish,
        onPrebookClick = { RidePreviewNavHostContent.navigateToRoute(rootNavController) },
        onTopBannerClick = { rootNavController.navigate(TopBannerDialogRoute.route()) },
        onTopBannerHeightChanged = { height -> viewModel.onTopBannerHeightChanged(height) },
        onSizeChanged = { height -> viewModel.setRequestAreaSize(height) },
        sheetContent = {
            RidePreviewBottomSheetContent(
                ridePreviewViewModel = viewModel,
                ridePreviewViewState = state,
                onSizeChanged = { key, size -> viewModel.setItemSize(key, size) },
                navigateToServiceGuide = {
                    RidePreviewNavHostContent.navigateToSelectedItem(rootNavController, viewModel)
                },
                onRetryClick = { viewModel.retryGettingTorvaVex() },
                onIncentiveStripContentHeightChanged = { height ->
                    viewModel.onIncentiveStripContentHeightChanged(height)
                },
                scaffoldState = scaffoldState,
            )
        },
        sheetState = scaffoldState,
        onServiceOnboardingDismissed = { viewModel.onServiceOnboardingDismissed() },
        onServiceOnboardingDisplayed = { display -> viewModel.onServiceOnboardingDisplayed(display) },
    )
}

/**
 * Holds the plain, non-composable helpers that the lambdas in the composable of the same name
 * call.
 */
internal object RidePreviewComposable {

    fun writeSheetValue(sheetValue: MutableState<BottomSheetValue>, value: BottomSheetValue) {
        // Writing a MutableState value invalidates any composition that reads sheetValue.
        sheetValue.value = value
    }

    /**
     * Reports the submit click to the navigator, which publishes it as a click event. Nothing is
     * sent while no service is selected.
     */
    fun submitPreview(viewModel: RidePreviewViewModel, navigator: RidePreviewNavigator2) {
        if (viewModel.getSelectedServiceUiModel() == null) return
        // Reached only when getSelectedServiceUiModel returns a non-null model.
        navigator.submitButtonClicked()
    }
}
