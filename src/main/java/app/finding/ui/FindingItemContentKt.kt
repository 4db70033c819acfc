/*
 * Renders a single row of the finding-driver bottom sheet by matching a FindingItem variant to the
 * composable that draws it. Every branch reads its data from one
 * FindingDriverRedesignBottomSheetViewModel.State snapshot and forwards the caller's click
 * callbacks unchanged. Several branches depend on a nullable State field and emit nothing when it
 * is null. The divider branch also reads the live bottom-sheet progress, and the hidden-item
 * branch delegates to FindingBanners.
 */
package app.finding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.activation.PromotionBanner
import app.banner2.BannerPlacement
import app.banner4.BannerSection
import app.resource.Failure
import app.ride.payment.RideScreen
import app.theme2.GalrotixTheme
import app.ui.scaffold.TouchableBottomSheetState
import components.heading.GalrotixHeadingRow
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import galrotix.payment.row.GalrotixPaymentRow
import multiflex.FindingBottomSheetTopSection
import multiflex.FindingHeaderRedesign
import multiflex.RouteContent
import org.koin.compose.koinInject
import ride.mapping2.calculateBottomSheetExpansionFraction
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import ui.snackbar.localToast as LocalToast

@Composable
fun FindingItemContent(
    findingItem: FindingItem,
    touchableBottomSheetState: TouchableBottomSheetState,
    bottomSheetViewModelState: FindingDriverRedesignBottomSheetViewModel.State,
    isFlexEnabled: Boolean,
    onCancelClick: () -> Unit,
    onHideClick: (() -> Unit)?,
    onUrgentClick: () -> Unit,
    onMultipleRequestButtonClick: () -> Unit,
    onPriceDescriptionInfoClick: () -> Unit,
    onMultiFlexConfirmClick: (List<String>, Int) -> Unit,
    onFlexSwitchChange: (Boolean) -> Unit = { },
    isFlexChecked: Boolean = false,
    modifier: Modifier = Modifier
) {
    // Header2 is matched by type, while every other branch is matched by equality against a
    // singleton object, so those branches get no smart cast from the match.
    when (val row = findingItem) {
        is Header2 -> GalrotixHeadingRow(row.getHeadingConfig(), modifier)
        // Both the payment row and the promotion banner are skipped when paymentRowConfig is null.
        FindingItem.BannerItem -> bottomSheetViewModelState.paymentRowConfig?.let { paymentRowConfig ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The test tag lets UI tests find the payment row; the caller's modifier is
                // applied here only.
                GalrotixPaymentRow(
                    paymentRowConfig,
                    null,
                    onPriceDescriptionInfoClick,
                    modifier.testTag("Finding_Payment")
                )
                // The banner is resolved from the Koin graph during composition rather than passed
                // in by the caller.
                val promotionBanner = koinInject<PromotionBanner>()
                promotionBanner.Content(
                    screen = RideScreen.BrateNor,
                    modifier = Modifier.padding(
                        horizontal = GalrotixTheme.paddings.padding16
                    ).padding(
                        bottom = GalrotixTheme.paddings.padding16
                    )
                )
            }
        }

        FindingItem.DividerItem -> {
            // The lambda is remembered per sheet state and reads progress only when a child
            // invokes it, not while this item composes.
            val expansionFraction: () -> Float = remember(touchableBottomSheetState) {
                {
                    calculateBottomSheetExpansionFraction(touchableBottomSheetState.progress)
                }
            }
            // The whole divider section, in both layouts, is omitted when fingingLoadingUIModel is
            // null.
            bottomSheetViewModelState.fingingLoadingUIModel?.let { loadingUiModel ->
                val isMultiFlexRedasignEnable =
                    bottomSheetViewModelState.isMultiFlexRedesignEnable
                if (isMultiFlexRedasignEnable) {
                    // The toast holder is read here because composition locals cannot be read
                    // inside the coroutine below.
                    val toast = LocalToast.current

                    val multiFlexRequest = bottomSheetViewModelState.multiFlexRequest
                    // The effect restarts each time multiFlexRequest changes; a Failure with a
                    // non-null title shows an error toast, while a null title or any other result
                    // shows nothing.
                    LaunchedEffect(multiFlexRequest) {
                        val currentRequest = bottomSheetViewModelState.multiFlexRequest
                        if (currentRequest is Failure) {
                            currentRequest.title?.let { toast.value.error(it) }
                        }
                    }
                    // Selection is enabled only while isMultiFlexExpanded is true, and selection
                    // changes are reported through onFlexSwitchChange.
                    FindingHeaderRedesign(
                        loadingState = loadingUiModel,
                        multiFlexUiModel = bottomSheetViewModelState.multiFlexData,
                        multiFlexRequest = bottomSheetViewModelState.multiFlexRequest,
                        selectionEnabled = bottomSheetViewModelState.isMultiFlexExpanded,
                        onClick = onHideClick,
                        bottomSheetExpansionFraction = expansionFraction,
                        onConfirmClick = onMultiFlexConfirmClick,
                        modifier = modifier,
                        onSelectionChanged = onFlexSwitchChange,
                    )
                } else {
                    // The non-redesign layout always passes isButtonLoading as false and routes
                    // the urgent and multiple-request taps to their own callbacks.
                    FindingBottomSheetTopSection(
                        multiRequestButtonState = bottomSheetViewModelState.multiRequestButtonState,
                        multiRequestButtonTitle = bottomSheetViewModelState.multiRequestButtonTitle,
                        loadingState = loadingUiModel,
                        isButtonLoading = false,
                        onLoadingClick = onHideClick,
                        bottomSheetExpansionFraction = expansionFraction,
                        onMultipleRequestButtonClick = onMultipleRequestButtonClick,
                        onUrgentClick = onUrgentClick,
                        modifier = modifier
                    )
                }
            }
        }

        // The footer receives the whole state instead of selected fields.
        FindingItem.FooterItem -> RouteContent(
            state = bottomSheetViewModelState,
            modifier = modifier
        )

        // The hidden item shows the finding-driver banners.
        FindingItem.HiddenItem -> FindingBanners(modifier)
        // The spacer item is drawn as a thin divider.
        FindingItem.SpacerItem -> GalrotixDivider(type = DividerType.Thin(true, true), modifier = modifier)

        // The urgent row appears only when a loading model exists and its isUrgent flag is true.
        FindingOptionRow.Urgent ->
            bottomSheetViewModelState.fingingLoadingUIModel?.let { loadingUiModel ->
                if (loadingUiModel.isUrgent) GalrotixSelectorRow(
                    textFrameContent = (row as FindingOptionRow).getTextFrameContent(),
                    onClick = onUrgentClick,
                    modifier = modifier,
                    leadingContent = row.getRowLeadingContent(),
                )
            }

        // Unlike the urgent row, the cancel row does not depend on any state and always renders.
        FindingOptionRow.CancelRequest -> GalrotixSelectorRow(
            textFrameContent = (row as FindingOptionRow).getTextFrameContent(),
            onClick = onCancelClick,
            modifier = modifier,
            leadingContent = row.getRowLeadingContent()
        )
    }
}

/**
 * Resolves BannerSection from Koin and shows the FINDING_DRIVER_BANNER placement, adding padding8
 * above and below the caller's modifier.
 */
@Composable
fun FindingBanners(modifier: Modifier) {
    val bannerSection = koinInject<BannerSection>()
    bannerSection.Content(
        placement = BannerPlacement.FINDING_DRIVER_BANNER,
        modifier = modifier.padding(vertical = GalrotixTheme.paddings.padding8)
    )
}
