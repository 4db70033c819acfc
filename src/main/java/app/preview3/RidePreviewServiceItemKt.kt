/*
 * Renders one selectable ride service row: an icon, a title with an optional badge and a guide
 * icon, a subtitle, a price area at the trailing end, and an optional flexible-price stepper
 * below. The caller owns selection. isSelected drives the title's accessibility text, the guide
 * icon and the stepper. item.itemState drives colors, image options, whether taps are forwarded,
 * the subtitle text and whether the price area exists. The row reports its measured height upward
 * through onSizeChanged after layout, and user actions leave through onServiceItemClicked,
 * onGuideClick and onFlexiblePriceSelected. Three previews show the row with and without a badge
 * and in the disabled state.
 */
package app.preview3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.designsystem.extension.RemoteImage
import app.designsystem.extension.safeClickable
import app.designsystem.extension.testTag
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.preview3.ItemState.Disabled
import app.preview3.ItemState.Selected
import app.resource.Resource
import app.resource.Success
import app.ui.badge.StatusTone
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.ui.badge.Emphasis
import app.ui.badge.NewBadge
import app.ui.badge.Size2

import flexibleprice.FlexiblePriceStepper

import taxi.tap30.passenger.core.compose.R

/**
 * isSelected and item.itemState are read independently and never reconciled here, so a row can be
 * itemState Selected while isSelected is false, as in the previews. Each visual part follows only
 * one of the two.
 */
@Composable
internal fun RidePreviewServiceItem(
    item: RidePreviewServiceItemUiModel,
    priceRefreshState: Resource<Unit>,
    isSelected: Boolean,
    notAvailableText: String,
    onGuideClick: () -> Unit,
    onServiceItemClicked: () -> Unit,
    onSizeChanged: (Dp) -> Unit,
    onFlexiblePriceSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click handler and imageOptions read this local copy. The subtitle and price checks read
    // item.itemState directly, which holds the same value within one composition.
    val itemState = item.itemState

    // Converts the layout's pixel height to Dp, so the stored value and the reported value share
    // one unit.
    val density = LocalDensity.current
    // The height starts at 0.dp, so the first measured non-zero height is always reported. A
    // layout that stays at zero height never triggers onSizeChanged.
    var currentContentHeight by remember { mutableStateOf(0.dp) }
    // Resolved from the title on every composition, but used only while isSelected is true, as the
    // title's accessibility description.
    val selectedContentDescription = stringResource(
        id = R.string.selected_service_content_description,
        item.title
    )
    // The interaction source is remembered, so clickable keeps the same instance across
    // recompositions.
    val interactionSource = remember {
        MutableInteractionSource()
    }


    // Modifier order matters here. onGloballyPositioned comes before the 10.dp vertical padding,
    // so the reported height includes it: content 60.dp tall reports 80.dp. clickable comes after
    // that padding, so the padding strip does not take taps.
    Column(
        modifier = modifier
            .padding(end = 0.dp, start = GalrotixTheme.paddings.padding4)
            .testTag(item.key.value)
            // Reports the measured height whenever it changes
            .onGloballyPositioned { layoutCoordinates ->
                val newContentHeight = with(density) { layoutCoordinates.size.height.toDp() }
                // onGloballyPositioned runs after every layout pass, so only a real height change
                // reaches onSizeChanged. Otherwise the parent would be told the same height again
                // on each pass.
                if (currentContentHeight != newContentHeight) {
                    // The new height is stored before the callback runs, so a relayout caused by
                    // the parent reacting at the same height does not report again.
                    currentContentHeight = with(density) { layoutCoordinates.size.height.toDp() }
                    onSizeChanged(with(density) { layoutCoordinates.size.height.toDp() })
                }
            }
            .padding(vertical = 10.dp)
            .clickable(interactionSource = interactionSource,
                indication = null,
                onClick = {
                    if (itemState != Disabled) {
                        // Selected and Unselected rows both forward the tap, even when the row is
                        // already selected. Only Disabled swallows it.
                        onServiceItemClicked()
                    }
                }),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // The text column's weight(1f) fills whatever width remains after the 60.dp icon, the
            // spacer and the price area. This pushes the price to the row's trailing end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = GalrotixTheme.paddings.padding8,
                        end = GalrotixTheme.paddings.padding4
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // imageOptions gets the same itemState that picks the title and subtitle colors,
                // so the icon and the text change state together.
                RemoteImage(
                    { item.iconUrl },
                    Modifier.size(60.dp, 60.dp),
                    imageOptions(itemState)
                )

                GalrotixSpacer(SpacerSize.Type8)
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start) {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start){
                        Text(
                            text = item.title,
                            modifier = Modifier.clearAndSetSemantics {
                                // clearAndSetSemantics drops the Text's own semantics, so a screen
                                // reader announces only this description. That is the formatted
                                // selected description while isSelected, and the bare title
                                // otherwise.
                                contentDescription =
                                    if (isSelected) {
                                        selectedContentDescription
                                    } else {
                                        item.title
                                    }
                            },
                            color = titleColor(itemState),
                            style = GalrotixTheme.typography.label.large,
                        )
                        // The spacer before the badge is added only when a badge exists, so an
                        // item without a badge has a single gap before the guide icon.
                        item.badge ?.let {
                            Spacer(Modifier.size(GalrotixTheme.paddings.padding4))
                            // The tone comes from the badge model. Emphasis and size are fixed for
                            // every service row.
                            NewBadge(it.text, status = it.style, emphasis = Emphasis.PRIMARY, size = Size2.SMALL)
                        }
                        // This spacer is always emitted, even while the guide icon is hidden. An
                        // unselected row therefore still ends its title line with one padding4
                        // gap.
                        Spacer(Modifier.size(GalrotixTheme.paddings.padding4))
                        // The guide icon exists only while the item is selected. It scales in and
                        // out over 500 ms.
                        AnimatedVisibility(
                            visible = isSelected,
                            enter = scaleIn(animationSpec = tween(500)),
                            exit = scaleOut(animationSpec = tween(500))

                        ) {
                            // The test tag is the service key value plus "_GUIDE", for example
                            // "economy_GUIDE". The tap goes to onGuideClick, not to the row's
                            // click handler.
                            Image(imageVector = GalrotixTheme.icons.outlined.circledInfo,
                                contentDescription = stringResource(R.string.service_quide_content_description),
                                modifier = Modifier
                                    .size(18.dp)
                                    .testTag("${item.key.value}_GUIDE")
                                    .safeClickable { onGuideClick() },
                            )
                        }
                    }
                    // When the item is disabled, the subtitle is swapped for notAvailableText. The
                    // color still follows itemState.
                    GroupSubtitle(
                        false,
                        if (itemState == Disabled) notAvailableText else item.subtitle,
                        item.itemState
                    )
            }
            // Disabled items show no price area at all, whatever priceRefreshState holds.
            if (item.itemState != Disabled) {
                // The price area receives the same key value that tags the row, together with the
                // caller's refresh state.
                PreviewServiceItemPriceArea(
                    item.price,
                    priceRefreshState,
                    item.key.value
                )
            }
        }}
        // The stepper is composed only when flexiblePriceCount is non-null, and shown only while
        // the item is selected.
        if (item.flexiblePriceCount != null) {
            // Selecting the row expands the stepper over 200 ms. Deselecting removes it at once,
            // because exit uses snap.
            AnimatedVisibility(
                visible = isSelected,
                enter = expandVertically(animationSpec = tween(200)),
                exit = shrinkVertically(animationSpec = snap())
            ) {
                // Inside the null check flexiblePriceCount serves as a non-null step index. Step
                // changes go straight to onFlexiblePriceSelected, and this composable holds no
                // step state of its own.
                FlexiblePriceStepper(
                    stepIndex = item.flexiblePriceCount,
                    title = item.flexiblePriceTooltipText,
                    onStepIndexChange = onFlexiblePriceSelected,
                    modifier = Modifier.padding(start = 4.dp, end = 8.dp, top = 10.dp, bottom = 2.dp)
                )
            }
        }
    }
}

/**
 * Overloads the two-argument GroupSubtitle of the same package. Calls that start with a Boolean
 * resolve here. RidePreviewServiceItem always passes false, so its subtitle is always shown.
 */
@Composable
internal fun GroupSubtitle(isHidden: Boolean, subtitle: String, itemState: ItemState) {
    // A hidden subtitle emits nothing, not even its leading spacer, so the title row keeps no
    // extra gap.
    if (!isHidden) {
        Spacer(Modifier.size(GalrotixTheme.paddings.padding4))
        Text(
            text = subtitle,
            color = subtitleColor(itemState),
            style = GalrotixTheme.typography.body.small,
        )
    }
}


/**
 * This preview uses isSelected = false, so the guide icon and flexible price stepper never appear
 * in it.
 */
@Preview(locale = "fa", showBackground = true)
@Composable
fun RidePreviewServiceItemPreview() {
    PassengerPreviewTheme {
        // The itemState is Selected but isSelected is false. Colors follow the selected state
        // while the guide icon and stepper stay hidden, with flexiblePriceCount null as well.
        RidePreviewServiceItem(
            item = RidePreviewServiceItemUiModel(
                key = RidePreviewServiceKey("economy"),
                title = "اکونومی",
                subtitle = "رایگان دعوت کنید",
                iconUrl = "https://baankhodro.ir/wp-content/uploads/2021/03/ALO.png",
                price = RidePreviewServiceUIPrice.mock,
                notAvailableText = "در محدوده خدمات ارایه نشده",
                flexiblePriceCount = null,
                flexiblePriceTooltipText = null,
                onItemClick = {},
                itemState = Selected,
            ),
            priceRefreshState = Success(Unit),
            isSelected = false,
            notAvailableText = "در محدوده خدمات ارایه نشده",
            onGuideClick = {},
            onServiceItemClicked = {},
            onSizeChanged = { _ -> },
            onFlexiblePriceSelected = {},
        )
    }
}

@Preview(locale = "fa", showBackground = true)
@Composable
fun RidePreviewServiceItemWithBadgePreview() {
    PassengerPreviewTheme {
        // This matches the first preview except for the badge, so it exercises the extra spacer
        // and the NewBadge branch.
        RidePreviewServiceItem(
            item = RidePreviewServiceItemUiModel(
                key = RidePreviewServiceKey("economy"),
                title = "اکونومی",
                subtitle = "رایگان دعوت کنید",
                iconUrl = "https://baankhodro.ir/wp-content/uploads/2021/03/ALO.png",
                price = RidePreviewServiceUIPrice.mock,
                notAvailableText = "در محدوده خدمات ارایه نشده",
                flexiblePriceCount = null,
                flexiblePriceTooltipText = null,
                onItemClick = {},
                itemState = Selected,
                badge = RidePreviewBadgeUiModel(style = StatusTone.INFO, text = "جدید"),
            ),
            priceRefreshState = Success(Unit),
            isSelected = false,
            notAvailableText = "در محدوده خدمات ارایه نشده",
            onGuideClick = {},
            onServiceItemClicked = {},
            onSizeChanged = { _ -> },
            onFlexiblePriceSelected = {},
        )
    }
}

/**
 * This preview sets no locale, unlike the other two.
 */
@Preview(showBackground = true)
@Composable
fun RidePreviewServiceItemDisabledPreview() {
    PassengerPreviewTheme {
        // The Disabled state shows notAvailableText as the subtitle, drops the price area and
        // ignores taps, even though priceRefreshState is Success.
        RidePreviewServiceItem(
            item = RidePreviewServiceItemUiModel(
                key = RidePreviewServiceKey("economy"),
                title = "اکونومی",
                subtitle = "رایگان دعوت کنید",
                iconUrl = "https://baankhodro.ir/wp-content/uploads/2021/03/ALO.png",
                price = RidePreviewServiceUIPrice.mock,
                notAvailableText = "در محدوده خدمات ارایه نشده",
                flexiblePriceCount = null,
                flexiblePriceTooltipText = null,
                onItemClick = {},
                itemState = Disabled,
            ),
            priceRefreshState = Success(Unit),
            isSelected = false,
            notAvailableText = "در محدوده خدمات ارایه نشده",
            onGuideClick = {},
            onServiceItemClicked = {},
            onSizeChanged = { _ -> },
            onFlexiblePriceSelected = {},
        )
    }
}
