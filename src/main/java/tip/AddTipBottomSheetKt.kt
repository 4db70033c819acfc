/*
 * Renders the add-tip bottom sheet from three loading resources and hands the user's choice back
 * to the caller as a TipSheetAction. AddTipBottomSheet dismisses itself when tipping info failed
 * or is idle, and shows a shimmer while it loads. Otherwise it builds chips from the suggested
 * charges, a custom-amount row and a submit button. Three pieces of remembered state link the
 * helpers: the selected chip id (a charge value, or -1 for none), the pending action and the
 * custom amount. Chip taps go through selectChip, the delete icon through onRemoveTip, and the
 * button through submitTip, which either shows an error toast or forwards the pending action.
 */
package tip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import actionrow.ActionRowTrailingContent
import actionrow.GalrotixActionRow
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import app.ui.ChipData
import app.ui.ChipType
import app.ui.GalrotixChips
import app.ui.StabilityMarker
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import row.leading.RowLeadingContent
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.text3.ColorPalette
import app.ui.text.GalrotixParagraph
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import app.android.ext.toLocalePrice
import app.architecture.StringResource
import designsystem.sheetheader.GalrotixSheetHeader as HaminSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import taxi.tap30.passenger.R
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.datastore.feature.tip.SubmittedTipResponse
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.domain.entity.TippingInfo
import designsystem.textframe.TextFrameContent
import app.theme2.GalrotixTheme
import ui.snackbar.localToast as LocalToast
import ui.snackbar.ToastController
import unnamed.Shimmer

@Composable
fun AddTipBottomSheet(
    tippingInfoLoadableData: Resource<TippingInfo>,
    tipStatusLoadableData: Resource<SubmittedTipResponse>,
    cancelTipStatusLoadableData: Resource<Unit>,
    onDismissClick: () -> Unit,
    onCustomTipClick: () -> Unit,
    onSubmitTipClick: (TipSheetAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val toast = LocalToast.current
    // Both are read during composition because submitTip runs inside a click lambda, where
    // stringResource and composition locals cannot be called.
    val somethingWentWrong = stringResource(R.string.something_went_wrong)
    if (tippingInfoLoadableData is Failure<TippingInfo> || tippingInfoLoadableData is Idle) {
        // The effect is keyed on the resource, so onDismissClick fires once per distinct Failure
        // or Idle value rather than on every recomposition, and the early return leaves the sheet
        // empty meanwhile.
        LaunchedEffect(tippingInfoLoadableData) { onDismissClick() }
        return
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        HaminSheetHeader(
            config =
                GalrotixSheetHeaderConfig(
                    title = stringResource(R.string.add_tip),
                    hasGrabber = false,
                ),
            onDismissButtonClicked = onDismissClick,
        )
        Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding16))
        // Past the early return, any value other than Loading is treated as Success, and the cast
        // below relies on that.
        when (tippingInfoLoadableData) {
            is Loading -> AddTipShimmer()

            else -> {
                val tippingInfo = (tippingInfoLoadableData as Success<TippingInfo>).data
                // Starts as Cancel and is remembered without a key, so it keeps its value across
                // new tippingInfo values; only chip taps and the delete icon change it.
                val submitTipAction =
                    remember { mutableStateOf<TipSheetAction>(TipSheetAction.Cancel) }

                GalrotixParagraph(
                    GalrotixParagraphConfig(
                        layout = TextAlignment.StartTextAlignment,
                        title = null,
                        description = stringResource(R.string.add_tip_paragraph_sub_title),
                    ),
                    descriptionColor = GalrotixTheme.colors.content.tertiary,
                )
                Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding16))
                // Keyed on tippingInfo, so fresh data resets the selection to the charge matching
                // the current tip; e.g. a tip of 10000 with charges [5000, 10000, 20000] selects
                // 10000.
                val selectedChipState = remember(tippingInfo) { mutableStateOf(tippingInfo.getChipId()) }
                // Unlike the selection, this has no key: it is read from the first tippingInfo
                // only and afterwards changes only when onRemoveTip clears it.
                val customAmountState = remember { mutableStateOf(tippingInfo.getCustomAmount()) }

                val chipDataListState = remember(tippingInfo, selectedChipState) {
                    // derivedStateOf records the read of selectedChipState.value inside
                    // buildChips, so the chip list is rebuilt whenever the selection changes while
                    // the remembered holder stays the same.
                    derivedStateOf {
                        buildChips(tippingInfo, selectedChipState)
                    }
                }

                GalrotixChips(
                    type =
                        ChipType.Filled(
                            data = chipDataListState.value,
                        ),
                    onClick = {
                        selectChip(
                            tippingInfo = tippingInfo,
                            selectedChipState = selectedChipState,
                            tipSheetActionState = submitTipAction,
                            chip = it,
                        )
                    },
                    modifier =
                        Modifier
                            .padding(
                                horizontal = GalrotixTheme.paddings.padding16,
                                vertical = GalrotixTheme.paddings.padding8,
                            ),
                )

                // With no custom amount, the row that reports a custom-tip tap is shown; otherwise
                // the amount is shown with a delete icon.
                if (customAmountState.value == null) {
                    GalrotixSelectorRow(
                        textFrameContent =
                            TextFrameContent.JustTitle(
                                title = stringResource(R.string.custom),
                            ),
                        onClick = onCustomTipClick,
                        leadingContent =
                            RowLeadingContent.Icon.withDefaults(icon = GalrotixTheme.icons.filled.edit),
                    )
                } else {
                    // The !! in the title below holds because this branch runs only when
                    // customAmountState.value is non-null.
                    GalrotixActionRow(
                        trailingContent =
                            ActionRowTrailingContent.CircularIcon(
                                options =
                                    ActionRowTrailingContent.IconButtonOptions(
                                        icon = GalrotixTheme.icons.filled.deleteAlt,
                                        buttonType = ButtonType.Naked,
                                        buttonSize = ImageSize.Medium,
                                        onClick = {
                                            onRemoveTip(submitTipAction, customAmountState)
                                        },
                                    ),
                            ),
                        textFrameContent =
                            TextFrameContent.JustTitle(
                                title =
                                stringResource(R.string.tipping_amount) + ": " +
                                        customAmountState.value!!.toLocalePrice(),
                            ),
                        leadingContent =
                            RowLeadingContent.Icon.withDefaults(icon = GalrotixTheme.icons.filled.tip),
                    )
                }

                Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding16))
                GalrotixDivider(
                    type =
                        DividerType.Thin(
                            verticalPadding = false,
                            horizontalPadding = true,
                        ),
                )
                // The button shows Loading while either the submit or the cancel resource is
                // Loading, and is Enabled otherwise.
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(stringResource(R.string.add_tip_submit)),
                    backgroundColor = GalrotixTheme.colors.surface.inversePrimary,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = GalrotixTheme.paddings.padding20,
                                vertical = GalrotixTheme.paddings.padding16,
                            ),
                    onClick = {
                        submitTip(tippingInfo, toast, somethingWentWrong, onSubmitTipClick, submitTipAction)
                    },
                    state =
                        if (tipStatusLoadableData is Loading || cancelTipStatusLoadableData is Loading) {
                            ButtonState.Loading
                        } else {
                            ButtonState.Enabled
                        },
                )
            }
        }
    }
}

// Tip amount that matches none of the suggested charges, if any.
private fun TippingInfo.getCustomAmount(): Int?{
    // An untipped tip returns its amount as is, which may be null. Any other status returns the
    // amount only when no suggested charge equals it; e.g. charges [5000, 10000] with amount 7000
    // give 7000, and with 10000 give null.
    val amount = tip.amount
    return when(tip.status){
        TipStatus.UNTIPPED -> amount
        else -> { if(suggestedCharges.firstOrNull { it == amount } == null) amount else null}
    }
}

// Suggested charge matching the current tip, or -1 when none is selected.
private fun TippingInfo.getChipId() : Int {
    // Chip ids are the charge values themselves, so the matching charge doubles as the selected
    // id. -1 means no selection, either because the tip is untipped or because its amount matches
    // no charge.
    return when(tip.status){
        TipStatus.UNTIPPED -> -1
        else -> suggestedCharges.firstOrNull { it == tip.amount } ?: -1
    }
}

/**
 * Called before the selection changes, so chipId is the previously selected id. Tapping the
 * already selected chip yields Dismiss. Tapping another chip yields Submit with its charge, or
 * Cancel if that id is not among the suggested charges.
 */
private fun ChipData.getSubmitTipAction(chipId: Int, tippingInfo: TippingInfo) =
    if (chipId == id) {
        TipSheetAction.Dismiss
    } else {
        tippingInfo.suggestedCharges.firstOrNull { it == this.id }?.let {
            TipSheetAction.Submit(this.id)
        } ?: TipSheetAction.Cancel
    }

private fun buildChips(
    tippingInfo: TippingInfo,
    selectedChipState: MutableState<Int>,
): ImmutableList<ChipData> =
    persistentListOf(
        *tippingInfo.suggestedCharges
            .map {
                // Each suggested charge becomes one chip whose id and label both come from the
                // amount. Chips equal to the current selection are marked selected, and with -1
                // none is.
                ChipData(
                    id = it,
                    text = StringResource.Text(it.toLocalePrice()),
                    state = StabilityMarker.Alternate,
                    isSelected = it == selectedChipState.value,
                )
            }.toTypedArray(),
    )

private fun selectChip(
    tippingInfo: TippingInfo,
    selectedChipState: MutableState<Int>,
    tipSheetActionState: MutableState<TipSheetAction>,
    chip: ChipData,
) {
    // The action must be computed before the selection is toggled, because getSubmitTipAction
    // compares against the old selection. Example: with 10000 selected, tapping 10000 gives
    // Dismiss and clears the selection to -1, while tapping 5000 gives Submit(5000) and selects
    // 5000.
    tipSheetActionState.value =
        chip.getSubmitTipAction(
            selectedChipState.value,
            tippingInfo,
        )
    // Tapping the selected chip deselects it; tapping any other chip moves the selection to it.
    selectedChipState.value =
        if (selectedChipState.value == chip.id) {
            -1
        } else {
            chip.id
        }
}

private fun onRemoveTip(
    tipSheetActionState: MutableState<TipSheetAction>,
    customAmountState: MutableState<Int?>
) {
    // Setting Dismiss means a submit after removal forwards Dismiss, unless a chip is tapped
    // first.
    tipSheetActionState.value = TipSheetAction.Dismiss
    // Clearing the amount swaps the amount row back to the custom selector row on the next
    // recomposition.
    customAmountState.value = null
}
private fun submitTip(
    tippingInfo: TippingInfo,
    toast: Lazy<ToastController>,
    somethingWentWrong: String,
    onSubmitTipClick: (TipSheetAction) -> Unit,
    tipSheetActionState: MutableState<TipSheetAction>,
) {
    // The error toast appears only when there is no existing tip amount and the pending action is
    // still Cancel. With an existing amount, Cancel is forwarded like any other action.
    if (tippingInfo.tip.amount == null && tipSheetActionState.value is TipSheetAction.Cancel) {
        // toast is a Lazy, so the controller is resolved on first access here.
        toast.value.error(
            title = somethingWentWrong,
        )
    } else {
        onSubmitTipClick(tipSheetActionState.value)
    }
}

@Composable
private fun AddTipShimmer() {
    // Two 8dp bars stand where the paragraph text goes, and three 40dp pills stand where the chips
    // go.
    Spacer(modifier = Modifier.height(32.dp))
    ShimmerWrapper(
        width = 280.dp,
        height = 8.dp,
        shape = GalrotixTheme.shapes.round2,
        modifier =
            Modifier.padding(
                start = GalrotixTheme.paddings.padding20,
            ),
    )
    Spacer(modifier = Modifier.height(16.dp))
    ShimmerWrapper(
        width = 132.dp,
        height = 8.dp,
        shape = GalrotixTheme.shapes.round2,
        modifier =
            Modifier.padding(
                start = GalrotixTheme.paddings.padding20,
            ),
    )
    Spacer(modifier = Modifier.height(40.dp))
    // weight(1f) gives the three pills equal shares of the row width left after the two 12dp gaps.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = GalrotixTheme.paddings.padding16),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        ShimmerWrapper(
            modifier = Modifier.weight(1f),
            width = 100.dp,
            height = 40.dp,
            shape = GalrotixTheme.shapes.pill,
        )
        ShimmerWrapper(
            modifier = Modifier.weight(1f),
            width = 100.dp,
            height = 40.dp,
            shape = GalrotixTheme.shapes.pill,
        )
        ShimmerWrapper(
            modifier = Modifier.weight(1f),
            width = 100.dp,
            height = 40.dp,
            shape = GalrotixTheme.shapes.pill,
        )
    }
    Spacer(modifier = Modifier.height(40.dp))
}

@Composable
private fun ShimmerWrapper(
    width: Dp,
    height: Dp,
    shape: Shape,
    modifier: Modifier = Modifier,
) {
    // Only size, shape and modifier vary between placeholders; the two palette colors are fixed
    // here for every shimmer.
    Shimmer(
        width,
        height,
        modifier,
        width,
        ColorPalette.gray200,
        ColorPalette.gray100,
        shape,
    )
}
