/*
 * Registers the finding-driver main destination and builds its screen. mainFindingRoute decides
 * whether the price disclaimer action is offered, then hands the actions to FindingMainScreen.
 * FindingMainScreen gathers its view models and turns their state into side effects: toasts,
 * navigation, analytics logs and reports about the sheet's expansion and swipes. It then lays out
 * a bottom-sheet scaffold. When a bid proposal or conversion offer is shown above the sheet, that
 * content reports its measured height back into a remembered state, and the sheet's peek height is
 * recomputed from it and animated.
 */
package ui.finding

import android.annotation.SuppressLint
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import taxi.tap30.passenger.R
import analytics.events.conversionProposalEvent
import analytics4.log
import app.finding.ui.FindingAddFavoriteFabViewModel
import app.finding.ui.FindingDriverRedesignBottomSheetViewModel
import app.feature.findingdriver.FindingDriverViewModel
import elsaro.IntercityElsaRoComposable
import elsaro.IntercityBiddingProposalViewModel
import app.conversionoffer.ui.ConversionOfferBottomSheetContent
import app.conversionoffer.ui.ContentState
import app.navigation14.Route2
import app.compose.toolbar.ToolbarHomeButton
import app.designsystem.extension.testTag
import app.theme2.LocalNavigation
import compose.extension.BackHandlerOnResumed
import compose.extension.LaunchOnce
import app.designsystem.extension.animate
import compose.extension.state
import app.view.util.isNotNull
import app.purchase.PurchaseError
import app.purchase.PurchaseSuccess
import app.resource.Failure
import app.resource.Success
import kotlinx.coroutines.flow.map
import app.ui.scaffold.rememberTouchableBottomSheetScaffoldState
import app.ui.scaffold.rememberTouchableBottomSheetState
import passenger.compose.bottomsheet.PassengerBottomSheetScaffold
import ui.snackbar.localToast as LocalToast
import urgentride.UrgentRideViewModel
import org.koin.androidx.compose.koinViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import app.finding.ui.FindingBottomSheetContent

/**
 * Added to the sheet height so the sheet slides this far under the event content. For example, a
 * 800dp screen with a 300dp event gives 800 - 300 + 20 = 520dp.
 */
private val sheetOverlap = 20.dp

/** Shows the bid proposal or the maker-taker content. */
@Composable
private fun FindingEventContent(
    showBid: Boolean,
    bidVm: IntercityBiddingProposalViewModel,
    rideVm: FindingDriverRedesignBottomSheetViewModel.State,
    onConversionOfferDetailsClose: () -> Unit,
    onConversionOfferAccepted: (proposalId: String, proposalPrice: String) -> Unit,
    onConversionOfferCancelled: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The bid view takes priority; the conversion offer content is built only when showBid is
        // false.
        if (showBid) {
            IntercityElsaRoComposable(bidVm)
        } else {
            val mtState = rideVm.conversionOfferBottomSheetState
            // Keyed on the state snapshot and the callback, so a new state instance yields a new
            // lambda that reads the current offer id.
            val onDetailsClose: () -> Unit = remember(rideVm, onConversionOfferDetailsClose) {
                {
                    // The id is null when garmeLia carries no data, and the event is logged with
                    // that null id.
                    val selectedConversionOfferId = rideVm.garmeLia.data?.id
                    log(conversionProposalEvent(selectedConversionOfferId, "DETAILS_CLOSE"))
                    // Logging runs before the caller's close action, so the event is recorded even
                    // if closing changes the state.
                    onConversionOfferDetailsClose()
                }
            }
            ConversionOfferBottomSheetContent(
                bottomSheetViewModelState = rideVm,
                conversionOfferState = mtState,
                onCancelClick = onConversionOfferCancelled,
                onDismissProposal = onDetailsClose,
                onProposalAccept = onConversionOfferAccepted
            )
        }
    }
}

/**
 * Reads every view model and sheet state it needs, runs the side effects keyed on them, then lays
 * out the sheet, the event content and the optional home button.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
private fun FindingMainScreen(
    rideVm: FindingDriverRedesignBottomSheetViewModel,
    actions: FindingMainScreenActions
) {
    // The ride id is put into a test tag, with the text "null" when there is no ride yet.
    Box(
        modifier = Modifier.testTag("rideId:${rideVm.getRideId()?.toString() ?: "null"}")
    ) {
        val urgentRideViewModel: UrgentRideViewModel = koinViewModel()
        val addFabVm: FindingAddFavoriteFabViewModel = koinViewModel()
        val addFabState by addFabVm.state()
        val bidVm: IntercityBiddingProposalViewModel = koinViewModel()
        val bidState by bidVm.state()
        val urgentRidePrice by urgentRideViewModel.urgentRidePrice.observeAsState()
        val state by rideVm.state()
        val sheetState = rememberTouchableBottomSheetState(BottomSheetValue.Collapsed)
        val scaffoldState = rememberTouchableBottomSheetScaffoldState(touchableBottomSheetState = sheetState)
        val density = LocalDensity.current
        // Passed on every recomposition, so the view model always has the current density for its
        // size conversions.
        rideVm.setDensity(density)
        val conversionOfferEnabled = rideVm.isConversionOfferEnabled()

        val navController = LocalNavigation.current
        val toast by LocalToast.current

        // Every emission of openBidsList opens the intercity bids list.
        LaunchOnce {
            bidVm.openBidsList.collect { navController.navigate(Route2.IntercityBidsList.navigationName()) }
        }
        // Each status is cleared after its toast. Clearing changes the key, and the rerun falls
        // into the no-op branch, so a status is shown only once.
        LaunchedEffect(state.makerProposalStatus) {
            when (val status = state.makerProposalStatus) {
                is Failure -> {
                    // A failure with no title shows an empty error toast.
                    toast.error(status.title ?: "")
                    rideVm.clearMakerProposalStatus()
                }
                is Success -> {
                    toast.success(status.data)
                    rideVm.clearMakerProposalStatus()
                }
                else -> Unit
            }
        }
        // The failure is not cleared here, so it is shown again only when acceptBid changes to a
        // new value.
        LaunchedEffect(bidState.acceptBid) {
            (bidState.acceptBid as? Failure)?.let { toast.error(it) }
        }
        // Only transitions into the expanded state are forwarded, each as true. Collapsing is
        // never reported from here.
        LaunchedEffect(sheetState) {
            snapshotFlow { sheetState.isExpanded }
                .distinctUntilChanged()
                .filter { it }
                .collect { rideVm.setBottomSheetExpanded(it) }
        }
        LaunchedEffect(sheetState) {
            // Reports whether the sheet is mid-swipe and toward which side it is moving.
            snapshotFlow { sheetState.progress.fraction to sheetState.progress.to }
                .map(SwipeStateMapper::map)
                .distinctUntilChanged()
                .collect(SwipingStateCollector(rideVm))
        }

        val coroutine = rememberCoroutineScope()
        // Tells the view model whether a favorite origin exists, so it can show or hide the
        // add-favorite button.
        LaunchedEffect(addFabState.favoriteOrigin) {
            rideVm.updateAddFavoriteFabStatus(addFabState.favoriteOrigin.isNotNull())
        }
        // Errors without a message and successes whose second result is null produce nothing, and
        // so does any other value, such as null before the first estimate.
        LaunchedEffect(urgentRidePrice) {
            when (val price = urgentRidePrice) {
                is PurchaseError ->
                    price.errorMessage?.let { errorTitle ->
                        toast.error(errorTitle) {}
                    }
                is PurchaseSuccess ->
                    price.result.second?.let { second ->
                        actions.openUrgentDialog(
                            price.result.first.urgentRidePrice,
                            second
                        )
                    }
                else -> Unit
            }
        }
        // Collects the flow held by the state read when this effect first runs. Each emission
        // opens the multi-service selection modal.
        LaunchOnce {
            state.shouldShowMultipleRequestDialog.collect {
                navController.navigate(Route2.MultiServiceSelectionModal.navigationName())
            }
        }
        val sheetPeek = state.bottomSheetPeekHeight
        val drawerState = scaffoldState.drawerState
        val isCollapsed by remember(drawerState) {
            derivedStateOf {
                scaffoldState.touchableBottomSheetState.isCollapsed
            }
        }
        // The offer counts as eligible only when the feature is enabled, the offer loaded
        // successfully and no bid exists yet.
        val conversionOfferEligible = conversionOfferEnabled &&
            state.garmeLia is Success &&
            bidState.bid == null
        // Eligibility alone shows the offer inside the sheet. The full offer content above it
        // needs the bottom-sheet state to be Active as well.
        val showConversionOfferSheet = conversionOfferEligible &&
            state.conversionOfferBottomSheetState == ContentState.Active
        val showElsaRoSheet = bidState.shouldShowElsaRo
        // The bid suggestions strip gives way to the conversion offer whenever the offer is
        // eligible.
        val showBidSuggestionsStrip = bidState.shouldShowBidSuggestionsStrip && !conversionOfferEligible
        val showEventContent = showConversionOfferSheet || showElsaRoSheet

        // Drops the maker-taker proposal once a bid exists.
        LaunchedEffect(bidState.bid, state.garmeLia) {
            if (bidState.bid != null && state.garmeLia is Success) {
                // This keeps the two flows from appearing together: an existing bid always wins
                // over the maker-taker proposal.
                rideVm.dismissProposal()
            }
        }

        // Logs the maker-taker preview once while it is eligible.
        if (conversionOfferEligible) {
            LaunchOnce {
                // The data is read when the effect starts, so the logged id is the one present at
                // that moment.
                val conversionOfferData = state.garmeLia.data

                log(conversionProposalEvent(conversionOfferData?.id, "PREVIEW_SEEN"))
            }
        }

        // Registered first: while the sheet is expanded, back collapses it instead of leaving the
        // screen.
        BackHandlerOnResumed(
            scaffoldState.touchableBottomSheetState.isExpanded,
            {
                coroutine.launch {
                    scaffoldState.touchableBottomSheetState.collapse()
                }
            }
        )

        // Back leaves through onBackClick only when the home action is shown and the sheet is
        // collapsed.
        BackHandlerOnResumed(
            actions.showHomeAction && scaffoldState.touchableBottomSheetState.isCollapsed,
            actions.onBackClick
        )

        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            val maxHeight = maxHeight
            // One sixth of the available height is used as the item spacer in the sheet. For
            // example, 720dp gives 120dp.
            val finalPeekHeight = maxHeight / 6
            // Starts at 0dp until the event content is measured. It is kept after that content
            // leaves, so a later showing starts from the last height until it is measured again.
            var eventHeight by remember { mutableStateOf(0.dp) }
            val sheetHeight = when {
                showEventContent ->
                    when {
                        // A measured event leaves the screen height minus the event, plus the
                        // overlap. For example, 600dp minus a 700dp event plus 20dp is -80dp,
                        // which is clamped to 0dp. Before any measurement the view-model peek
                        // height is used.
                        eventHeight > 0.dp -> (maxHeight - eventHeight + sheetOverlap).coerceAtLeast(0.dp)
                        else -> sheetPeek
                    }
                else -> sheetPeek
            }

            // Peek height changes are animated rather than applied at once, so the sheet glides
            // when the event content appears or is measured.
            PassengerBottomSheetScaffold(
                sheetPeekHeight = animateSheetPeekHeight(sheetHeight),
                sheetContent = {
                    FindingBottomSheetContent(
                        bottomSheetViewModelState = state,
                        touchableBottomSheetState = sheetState,
                        isSelectable = state.isMultiFlexRedesignEnable,
                        itemSpacerHeight = finalPeekHeight,
                        isSwipeHintVisible = state.isGuideExpanded,
                        onCancelClick = actions.onCancelClick,
                        onDiscountsInfoClick = actions.onPriceDisclaimerIconClick,
                        onUrgentClick = {
                            urgentRideViewModel.estimateUrgentRidePrice()
                            actions.logOnUrgentClick()
                        },
                        onMultipleRequestButtonClick = rideVm::onMultipleRequestButtonClick,
                        onMultiFlexConfirmClick = rideVm::onMultiFlexConfirmClick,
                        onMultiFlexExpandedChange = rideVm::onMultiFlexExpandedChange,
                        onSizeChanged = rideVm::setItemSize,
                        onPriceDescriptionInfoClick = actions.onPriceDescriptionInfoClick,
                        conversionOfferProposalClick = {
                            log(conversionProposalEvent(state.garmeLia.data?.id, "DETAILS_OPEN"))
                            rideVm.setConversionOfferBottomSheetState(ContentState.Active)
                        },
                        conversionOfferData = state.garmeLia,
                        conversionOfferState = state.conversionOfferBottomSheetState,
                        isBidSuggestionsButtonVisible = showBidSuggestionsStrip,
                        isConversionOfferEnabled = showConversionOfferSheet,
                        bidSuggestionsButtonTitle = bidState.bidSuggestionsButtonTitle,
                        onBidSuggestionsButtonDismissClick = bidVm::onBidSuggestionsButtonClick
                    )
                },
                scaffoldState = scaffoldState,
                content = {
                    CallCenterPadding(
                        eventHeight = eventHeight,
                        peekHeight = sheetPeek,
                        sheetHeight = sheetHeight,
                        sheetState = sheetState,
                        shouldShowElsaRo = showElsaRoSheet
                    ) {
                        if (showEventContent) {
                            // The bid view wins when both flags are true, matching the check
                            // inside FindingEventContent.
                            FindingEventContent(
                                showBid = showElsaRoSheet,
                                bidVm = bidVm,
                                rideVm = state,
                                onConversionOfferDetailsClose = { rideVm.setConversionOfferBottomSheetState(ContentState.Idle) },
                                onConversionOfferAccepted = rideVm::acceptMakerProposal,
                                onConversionOfferCancelled = rideVm::dismissProposal,
                                modifier = Modifier.onGloballyPositioned {
                                    // Converts the measured pixel height to dp. Writing this state
                                    // recomposes the screen and recomputes sheetHeight from it.
                                    eventHeight = with(density) { it.size.height.toDp() }
                                }
                            )
                        }
                    }
                }
            )
        }

        // The home button is placed at the top start of the outer box, below the status bar, on
        // top of the scaffold.
        if (actions.showHomeAction) {
            ToolbarHomeButton(
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    )
                    .align(Alignment.TopStart),
                contentDescription = stringResource(R.string.back),
                onClick = actions.onHomeClick
            )
        }
    }
}

/**
 * Adds the main route and rebuilds the actions from action. Every listed field is passed through
 * unchanged except the disclaimer click, which is turned off when there is no disclaimer price to
 * show.
 */
fun NavGraphBuilder.mainFindingRoute(
    findingViewModel: FindingDriverRedesignBottomSheetViewModel,
    action: FindingMainScreenActions,
    findingDriverState: State<FindingDriverViewModel.State>,
    serviceTypeState: State<Boolean>
) = composable(route = Route2.MainRoute.navigationName()) {
    val currentDisclaimerRidePrice = findingDriverState.value.disclaimerRidePrice
    // Rebuilt when the current price changes. Because the derived state reads both state objects,
    // a change in serviceTypeState also updates it.
    val disclaimerRidePrice by remember(currentDisclaimerRidePrice) {
        derivedStateOf {
            // When serviceTypeState is true the price is hidden, which leaves the disclaimer click
            // null.
            findingDriverState.value.disclaimerRidePrice?.takeIf {
                serviceTypeState.value != true
            }
        }
    }
    FindingMainScreen(
        rideVm = findingViewModel,
        actions = FindingMainScreenActions(
            openUrgentDialog = action.openUrgentDialog,
            onCancelClick = action.onCancelClick,
            onPriceDisclaimerIconClick = if (disclaimerRidePrice != null) action.onPriceDisclaimerIconClick else null,
            onBannerSeen = action.onBannerSeen,
            onBannerLinkClicked = action.onBannerLinkClicked,
            logOnUrgentClick = action.logOnUrgentClick,
            onAddOriginFavoriteFabClick = action.onAddOriginFavoriteFabClick,
            onPriceDescriptionInfoClick = action.onPriceDescriptionInfoClick,
            onFavSuggestionFabShown = action.onFavSuggestionFabShown,
            showHomeAction = action.showHomeAction,
            onHomeClick = action.onHomeClick,
            onBackClick = action.onBackClick
        )
    )
}

/**
 * Animates every change of the peek height over 500 milliseconds using a tween.
 */
@Composable
private fun animateSheetPeekHeight(peekHeight: Dp): Dp =
    animate(peekHeight, tween(durationMillis = 500))
