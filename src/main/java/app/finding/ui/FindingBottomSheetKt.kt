/*
 * Builds the content of the driver-finding bottom sheet in Compose. FindingBottomSheetContent
 * picks one of three modes for an optional entry (a bid-suggestion button, the initial
 * conversion-offer content, or nothing) and uses a ConstraintLayout to stack it directly above a
 * footer. The footer is FindingContent, which draws a rounded, shadowed panel holding a grabber
 * and a LazyColumn of the state's itemsList. Click callbacks pass through both functions unchanged
 * into FindingItemContent. Measured heights of banner and divider items flow back out through
 * onSizeChanged.
 */
package app.finding.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import app.designsystem.extension.advancedShadow
import app.conversionoffer.ConversionOfferUIModel
import app.conversionoffer.ui.ContentState
import app.conversionoffer.ui.ConversionOfferInitialContent
import app.resource.Resource
import app.architecture.StringResource
import app.theme2.GalrotixTheme
import app.ui.scaffold.TouchableBottomSheetState
import designsystem.button.ButtonType
import designsystem.components.Grabber
import intercity.bidding.ui.IntercityBidSuggestionsButton
import taxi.tap30.passenger.feature.findingdriver.R.string
import bnpl.presentation.transaction.LoadingItem

/**
 * Most parameters are forwarded to FindingContent. The bid-suggestion and conversion-offer
 * parameters only drive the entry above the footer, except isConversionOfferEnabled, which also
 * reaches each item as isFlexChecked.
 */
@Composable
fun FindingBottomSheetContent(
    bottomSheetViewModelState: FindingDriverRedesignBottomSheetViewModel.State,
    touchableBottomSheetState: TouchableBottomSheetState,
    isSelectable: Boolean,
    itemSpacerHeight: Dp,
    isSwipeHintVisible: Boolean,
    onCancelClick: () -> Unit,
    onDiscountsInfoClick: (() -> Unit)?,
    onUrgentClick: () -> Unit,
    onMultipleRequestButtonClick: () -> Unit,
    onMultiFlexConfirmClick: (List<String>, Int) -> Unit,
    onMultiFlexExpandedChange: (Boolean) -> Unit,
    onSizeChanged: (String, Dp) -> Unit,
    onPriceDescriptionInfoClick: () -> Unit,
    conversionOfferProposalClick: () -> Unit,
    conversionOfferData: Resource<ConversionOfferUIModel>,
    conversionOfferState: ContentState,
    isBidSuggestionsButtonVisible: Boolean,
    isConversionOfferEnabled: Boolean,
    bidSuggestionsButtonTitle: StringResource,
    onBidSuggestionsButtonDismissClick: () -> Unit = {}
) {

    // The initial offer content is shown only while the offer is not enabled and its state is
    // Idle. For example, enabled=false with Idle gives true, while enabled=true gives false
    // whatever the state.
    val showConversionOfferInitialContent = !isConversionOfferEnabled && (conversionOfferState == ContentState.Idle)
    // Bid suggestions take priority: when the button is visible and the initial offer content
    // would also show, the mode is still BidSuggestions.
    val mode = when {
        isBidSuggestionsButtonVisible -> BidSuggestionMode.BidSuggestions
        showConversionOfferInitialContent -> BidSuggestionMode.GarmeLiaInitial
        else -> BidSuggestionMode.Hidden
    }


    // The footer is pinned to the parent's bottom, and the entry's bottom is linked to the
    // footer's top, so the entry sits directly above it. Both span the parent's full width.
    ConstraintLayout {
        val (footer, elsaRoEntry) = createRefs()
        // Keying on mode throws away the Box's composition whenever the mode changes, so
        // remembered state inside one mode's content never carries into another.
        key(mode) {
            Box(
                modifier = Modifier
                    .constrainAs(elsaRoEntry) {
                        bottom.linkTo(footer.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                when (mode) {
                    BidSuggestionMode.BidSuggestions -> {
                        IntercityBidSuggestionsButton(
                            title = bidSuggestionsButtonTitle,
                            onClick = onBidSuggestionsButtonDismissClick,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 8.dp),
                            type = ButtonType.Primary
                        )
                    }

                    // A Resource without data yields a null model here through the safe call.
                    BidSuggestionMode.GarmeLiaInitial -> {
                        ConversionOfferInitialContent(
                            model = conversionOfferData.data?.strip,
                            onButtonClick = conversionOfferProposalClick
                        )
                    }

                    // In Hidden mode the Box stays in the layout but has no content.
                    BidSuggestionMode.Hidden -> Unit
                }
            }
        }
        Box(modifier = Modifier.constrainAs(footer) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }) {
            FindingContent(
                isSwipeHintVisible = isSwipeHintVisible,
                bidListState = bottomSheetViewModelState,
                touchableBottomSheetState = touchableBottomSheetState,
                isSelectable = isSelectable,
                onCancelButtonClick = onCancelClick,
                onDiscountsInfoClick = onDiscountsInfoClick,
                onUrgentTripClick = onUrgentClick,
                onMultipleRequestClick = onMultipleRequestButtonClick,
                onMultiFlexRequestClick = onMultiFlexConfirmClick,
                onMultiFlexExpandToggle = onMultiFlexExpandedChange,
                onBannerOrLoadingSizeChanged = onSizeChanged,
                onPriceDescriptionClick = onPriceDescriptionInfoClick,
                itemSpacerHeight = itemSpacerHeight,
                isConversionOfferVisible = isConversionOfferEnabled,
            )
        }

    }
}


/**
 * Draws the sheet panel. A full-size box padded below the status bar holds a column with a
 * grabber, the scrollable item list, and a fixed spacer at the bottom.
 */
@Composable
private fun FindingContent(
    isSwipeHintVisible: Boolean,
    bidListState: FindingDriverRedesignBottomSheetViewModel.State,
    touchableBottomSheetState: TouchableBottomSheetState,
    isSelectable: Boolean,
    onCancelButtonClick: () -> Unit,
    onDiscountsInfoClick: (() -> Unit)?,
    onUrgentTripClick: () -> Unit,
    onMultipleRequestClick: () -> Unit,
    onMultiFlexRequestClick: (List<String>, Int) -> Unit,
    onMultiFlexExpandToggle: (Boolean) -> Unit,
    onBannerOrLoadingSizeChanged: (key: String, size: Dp) -> Unit,
    onPriceDescriptionClick: () -> Unit,
    itemSpacerHeight: Dp,
    isConversionOfferVisible: Boolean,
) {
    val context = LocalContext.current
    // Keyed on isSwipeHintVisible, so the derived description is rebuilt when the flag flips. It
    // picks the swipe-up hint when the flag is true and the scroll-down-to-map hint otherwise.
    val contentDescription by remember(
        isSwipeHintVisible
    ) {
        derivedStateOf {
            context.getString(
                if (isSwipeHintVisible) {
                    string.to_see_more_please_swipe_up_from_the_bottom_of_the_page
                } else {
                    string.please_scroll_down_to_see_the_map
                }
            )
        }
    }

    // The description is set on the outermost box, so accessibility services announce one hint for
    // the whole sheet.
    Box(
        modifier = Modifier
            .semantics {
                this.contentDescription = contentDescription
            }
            .fillMaxSize()
            .statusBarsPadding(),
        contentAlignment = androidx.compose.ui.Alignment.Center,
    ) {
        // The clip comes after the shadow modifier and before the background. As a result, the
        // background and all child content are cut to the rounded top shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .advancedShadow(
                    alpha = 0.15f,
                    cornerRadius = 16.dp,
                    blurRadius = 16.dp,
                    offsetY = 4.dp,
                )
                .clip(GalrotixTheme.shapes.topRound16)
                .background(
                    color = GalrotixTheme.colors.surface.primary,
                )
        ) {
            // Density is read here so the positioning callbacks below can turn pixel heights into
            // Dp.
            val density = LocalDensity.current
            val listState = rememberLazyListState()
            // The grabber has its own background and a high zIndex, so it draws over its column
            // siblings if they overlap, for example while the list animates its size.
            Grabber(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = GalrotixTheme.colors.surface.primary)
                    .padding(bottom = GalrotixTheme.paddings.padding8)
                    .zIndex(10f)
            )

            // animateContentSize animates the list's height as items are added or removed.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(),
                state = listState,
            ) {
                // Items get no explicit key, so each item's remembered height stays with its
                // position in the list rather than with the item itself.
                itemsIndexed(bidListState.itemsList) { _, item ->
                    var height by remember {
                        mutableStateOf(0.dp)
                    }
                    // onGloballyPositioned runs after every layout pass. Comparing against the
                    // remembered height limits reports to real changes. For example, at density 2
                    // a first pass measuring 120 px gives 60.dp, which differs from the initial
                    // 0.dp, so the height is stored and 60.dp is reported. Later passes at 120 px
                    // report nothing.
                    FindingItemContent(
                        findingItem = item,
                        touchableBottomSheetState = touchableBottomSheetState,
                        bottomSheetViewModelState = bidListState,
                        isFlexEnabled = isSelectable,
                        onCancelClick = onCancelButtonClick,
                        onHideClick = onDiscountsInfoClick,
                        onUrgentClick = onUrgentTripClick,
                        onMultipleRequestButtonClick = onMultipleRequestClick,
                        onPriceDescriptionInfoClick = onPriceDescriptionClick,
                        onMultiFlexConfirmClick = onMultiFlexRequestClick,
                        onFlexSwitchChange = onMultiFlexExpandToggle,
                        isFlexChecked = isConversionOfferVisible,
                        modifier = Modifier.onGloballyPositioned { coordinates ->
                            // Only banner and loading items report their measured height
                            if (item == FindingItem.BannerItem || item == FindingItem.DividerItem) {
                                val newHeight = with(density) {
                                    coordinates.size.height.toDp()
                                }
                                if (height != newHeight) {
                                    height = with(density) {
                                        coordinates.size.height.toDp()
                                    }
                                    // The size is reported under the item's key, so the receiver
                                    // can track each banner or divider height separately.
                                    onBannerOrLoadingSizeChanged(
                                        item.getKey(), with(density) {
                                            coordinates.size.height.toDp()
                                        }
                                    )
                                }
                            }
                        },
                    )
                }

                // This spacer is part of the scrollable content, so scrolling to the end leaves
                // itemSpacerHeight of blank space after the last item.
                item {
                    Spacer(modifier = Modifier.height(itemSpacerHeight))
                }

            }

            // This second spacer sits outside the list and keeps itemSpacerHeight reserved below
            // it at any scroll position. At the end of the list the gap is therefore twice that
            // height.
            Spacer(
                modifier = Modifier.height(itemSpacerHeight)
            )
        }
    }
}
