/*
 * Supplies the bottom sheet body of the finding screen as a composable that takes a ColumnScope,
 * so an instance can be passed wherever such a content lambda is expected. During composition it
 * reads the driver, urgent-price, urgent-flag and bid states and passes the results to
 * FindingBottomSheetContent. User events go back out to driverViewModel, urgentRideViewModel,
 * elsaRoViewModel and the shared FindingMainScreenActions. driverViewModel holds the conversion
 * offer sheet state: a details click sets it to OPEN, and expanding the multi-flex list sets it to
 * CLOSED.
 */
package ui.finding

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import analytics.events.ConversionEvents
import analytics4.log
import app.finding.ui.FindingBottomSheetContent
import app.finding.ui.FindingDriverRedesignBottomSheetViewModel
import app.conversionoffer.sheet.ConversionOfferBottomSheetState
import app.purchase.PurchaseLoading
import app.purchase.PurchaseResult
import app.ui.scaffold.TouchableBottomSheetState
import elsaro.IntercityBiddingProposalViewModel
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.UrgentRidePrice
import urgentride.UrgentRideViewModel

/**
 * Lambda composable for rendering the bottom sheet content in finding screen.
 */
private class FindingBottomSheetContentLambda(
    private val actions: FindingMainScreenActions,
    private val driverViewModel: FindingDriverRedesignBottomSheetViewModel,
    private val elsaRoViewModel: IntercityBiddingProposalViewModel,
    private val bottomSheetState: TouchableBottomSheetState,
    private val peekHeight: Float,
    private val urgentRideViewModel: UrgentRideViewModel,
    private val isMultiFlexEnabled: Boolean,
    private val driverState: State<FindingDriverRedesignBottomSheetViewModel.State>,
    private val canShowBidButton: Boolean,
    private val urgentPriceState: State<PurchaseResult<RideId, Pair<UrgentRidePrice, Long>>>,
    private val isUrgentState: State<Boolean>,
    private val bidState: State<IntercityBiddingProposalViewModel.State>,
) : @Composable (ColumnScope) -> Unit {
    
    /**
     * Every state read here happens inside composition, so a change in any of the captured State
     * objects recomposes this call. The constructor values, such as peekHeight, isMultiFlexEnabled
     * and canShowBidButton, stay fixed for the life of the instance.
     */
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Read once per composition and reused for state, garmeLia and
        // conversionOfferBottomSheetState, so all three come from the same snapshot.
        val driverStateValue = currentConversionOfferState(driverState)
        // buttonLoading is true only while the urgent price result is a PurchaseLoading; any other
        // PurchaseResult leaves the button idle. hasBid and bidSuggestionsButtonTitle each call
        // currentBidState separately. onDetailsOpenClick calls currentConversionOfferState again
        // when the click happens, instead of reusing driverStateValue, and logs that garmeLia's
        // data id, which may be null.
        FindingBottomSheetContent(
            state = driverStateValue,
            bottomSheetState = bottomSheetState,
            buttonLoading = currentUrgentPriceState(urgentPriceState) is PurchaseLoading,
            peekHeight = peekHeight,
            isUrgent = isUrgentState.isTrue(),
            onCancelClick = actions.onCancelClick,
            onPriceDisclaimerIconClick = actions.onPriceDisclaimerIconClick,
            onUrgentPriceClick = {
                urgentRideViewModel.estimateUrgentRidePrice()
                actions.logOnUrgentClick()
            },
            onMultipleRequestClick = { driverViewModel.onMultipleRequestButtonClick() },
            onConfirmClick = { ids, index -> driverViewModel.onMultiFlexConfirmClick(ids, index) },
            onExpandedChange = { isExpanded ->
                driverViewModel.onMultiFlexExpandedChange(isExpanded)
                if (isExpanded && isMultiFlexEnabled) {
                    // The sheet closes only when both flags are true. Collapsing the list, or
                    // expanding it with multi-flex disabled, leaves the conversion offer sheet
                    // state as it was.
                    driverViewModel.setConversionOfferBottomSheetState(ConversionOfferBottomSheetState.CLOSED)
                }
            },
            setItemsSize = { key, height ->
                driverViewModel.setItemSize(key, height)
            },
            onPriceDescriptionInfoClick = actions.onPriceDescriptionInfoClick,
            onDetailsOpenClick = {
                log(
                    ConversionEvents.conversionProposalEvent(
                        bidId = currentConversionOfferState(driverState).garmeLia.data?.id,
                        eventType = "DETAILS_OPEN"
                    )
                )
                driverViewModel.setConversionOfferBottomSheetState(ConversionOfferBottomSheetState.OPEN)
            },
            conversionOfferProposalClick = driverStateValue.garmeLia,
            conversionOfferBottomSheetState = driverStateValue.conversionOfferBottomSheetState,
            canShowBidButton = canShowBidButton,
            hasBid = currentBidState(bidState).bid != null,
            bidSuggestionsButtonTitle = currentBidState(bidState).bidSuggestionsButtonTitle,
            onBidSuggestionsButtonClick = { elsaRoViewModel.onBidSuggestionsButtonClick() }
        )
    }
}
