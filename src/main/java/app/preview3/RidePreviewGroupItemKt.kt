package app.preview3

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.testTag
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.ui.theme.sollafenShapes
import app.ui.theme.xSmall
import app.resource.Resource
import app.resource.Loading
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize

/**
 * Duration in milliseconds of the tween used when service rows change height between collapsed and
 * expanded.
 */
const val COLLAPSE_EXPAND_ANIMATION_DURATION: Int = 200

/**
 * Renders one ride group: an icon, title and subtitle header, an optional price, and one row per
 * service in item.services.
 */
@Composable
fun RidePreviewGroupItem(
    item: RidePreviewGroupItemUiModel,
    priceRefreshState: Resource<Unit>,
    selectedServiceKey: String,
    isLocked: Boolean,
    onGuideClick: () -> Unit,
    onGroupItemClicked: (String) -> Unit,
    onSizeChanged: (Dp) -> Unit,
    notAvailableText: String,
    modifier: Modifier = Modifier
) {
    val itemState = item.itemState


    val density = LocalDensity.current
    // Last height passed to onSizeChanged. It starts at 0.dp, so the first layout with a nonzero
    // height always reports.
    var size by remember { mutableStateOf(0.dp) }



    val groupModifier = modifier
        .padding(
            start = GalrotixTheme.paddings.padding4,
            end = 0.dp
        )
        .testTag(item.defaultServiceKey)
        .onGloballyPositioned { coordinates ->
            val itemHeightDp = with(density) {
                coordinates.size.height.toDp()
            }

            // Guard against repeat reports. onSizeChanged fires only when the measured height
            // differs from the last reported one, not on every layout pass.
            if (size != itemHeightDp) {
                size = with(density) { coordinates.size.height.toDp() }
                onSizeChanged(with(density) { coordinates.size.height.toDp() })
            }
        }
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            // Clicks on the group are dropped while it is disabled or locked. With indication set
            // to null there is no ripple either way.
            if (itemState != ItemState.Disabled && isLocked.not()) {
                // The group click reports the first service's key, not the selected one or
                // defaultServiceKey. services must not be empty, because first() throws on an
                // empty list.
                onGroupItemClicked(item.services.first().key.value)
            }
        }


    Column(
        modifier = groupModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(vertical = GalrotixTheme.paddings.padding8),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = GalrotixTheme.paddings.padding8,
                        end = GalrotixTheme.paddings.padding4
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,

                ) {
                RemoteImage(
                    imageModel = { item.iconUrl },
                    modifier = Modifier.size(60.dp, 60.dp),
                    options = imageOptions(itemState)
                )

                GalrotixSpacer(SpacerSize.Type8)


                Column(
                    modifier = Modifier
                        .weight(1f),

                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = item.title,
                            color = titleColor(itemState),
                            style = GalrotixTheme.typography.label.large,
                        )

                    }

                    GroupSubtitle(
                        subtitle = if (itemState == ItemState.Disabled) {
                            notAvailableText
                        } else {
                            item.secondaryText
                        },
                        itemState = item.itemState
                    )

                }
                // Enabled, unlocked groups only. selectedServiceIndex must be a valid index into
                // services here. A disabled item with index -1 is never read, because this branch
                // is skipped.
                if (item.itemState != ItemState.Disabled && isLocked.not()) {
                    PreviewServiceItemPriceArea(
                        price = item.services[item.selectedServiceIndex].price,
                        priceRefreshState = priceRefreshState,
                        serviceKey = item.services[item.selectedServiceIndex].key.value
                    )
                }
            }
        }
        // Service rows get a fixed height only while the group is locked
        val serviceVerticalPadding = remember(isLocked) {
            // Height is 52.dp while locked and 0.dp otherwise, so unlocked rows collapse to
            // nothing. The state is keyed on isLocked, so toggling it creates a new value, and
            // animateContentSize animates the change over COLLAPSE_EXPAND_ANIMATION_DURATION.
            mutableStateOf(if (isLocked) 52.dp else 0.dp)
        }
        item.services.forEach { service ->
            Box(
                modifier = Modifier
                    .testTag(service.key.value)
                    .animateContentSize(
                        animationSpec = tween(COLLAPSE_EXPAND_ANIMATION_DURATION)
                    )
                    .fillMaxWidth()
                    .clip(sollafenShapes.xSmall)
                    .height(serviceVerticalPadding.value)
            ) {
                SubgroupRedesignServiceSelection(
                    ridePreviewServiceItemUiModel = service,
                    priceRefreshState = priceRefreshState,
                    onGuideClick = { onGuideClick() },
                    onItemClicked = onGroupItemClicked,
                    selectedServiceKey = selectedServiceKey
                )
            }
        }

    }
}


@Preview(showBackground = true, locale = "fa")
@Composable
fun RidePreviewGroupItemPreview() {
    PassengerPreviewTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            RidePreviewGroupItem(
                item = RidePreviewGroupItemUiModel(
                    key = RidePreviewServiceKey("asas"),
                    notAvailableText = "sjsjj",
                    iconUrl = "",
                    title = "shsjsj",
                    secondaryText = "asas",
                    defaultServiceKey = "asas",
                    isExpanded = false,
                    itemState = ItemState.Unselected,
                    services = persistentListOf(
                        RidePreviewServiceItemUiModel(
                            key = RidePreviewServiceKey("askk"),
                            notAvailableText = "sjsjj",
                            iconUrl = "",
                            title = "nasfdamin",
                            subtitle = "sskjjs",
                            itemState = ItemState.Unselected,
                            price = RidePreviewServiceUIPrice.mock,
                            flexiblePriceCount = null,
                            flexiblePriceTooltipText = null,
                            onItemClick = {},
                        )
                    ),
                    selectedServiceIndex = 0,
                    onFabClick = {},
                ),
                priceRefreshState = Loading,
                selectedServiceKey = "asas",
                onGuideClick = {},
                onGroupItemClicked = {},
                onSizeChanged = {},
                notAvailableText = "sjsjj",
                isLocked = false
            )
        }
    }
}




@Preview(showBackground = true)
@Composable
fun RidePreviewGroupItemDisabledPreview() {
    PassengerPreviewTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            RidePreviewGroupItem(
                item = RidePreviewGroupItemUiModel(
                    key = RidePreviewServiceKey("asas"),
                    notAvailableText = "ssal",
                    iconUrl = "",
                    title = "shsjsj",
                    secondaryText = "asas",
                    defaultServiceKey = "asas",
                    isExpanded = false,
                    itemState = ItemState.Disabled,
                    services = persistentListOf(
                        RidePreviewServiceItemUiModel(
                            key = RidePreviewServiceKey("askk"),
                            notAvailableText = "ssal",
                            iconUrl = "",
                            title = "nasfdamin",
                            subtitle = "sskjjs",
                            itemState = ItemState.Disabled,
                            price = RidePreviewServiceUIPrice.mock,
                            flexiblePriceCount = null,
                            flexiblePriceTooltipText = null,
                            onItemClick = {},
                        )
                    ),
                    selectedServiceIndex = -1,
                    onFabClick = {},
                ),
                priceRefreshState = Loading,
                selectedServiceKey = "asas",
                onGuideClick = {},
                onGroupItemClicked = {},
                onSizeChanged = {},
                notAvailableText = "ssal",
                isLocked = false
            )
        }
    }
}

/**
 * Emits a Spacer and a Text directly into the caller's layout, with no wrapper. Inside a Column
 * the spacer separates the subtitle from the title above it.
 */
@Composable
fun GroupSubtitle(subtitle: String, itemState: ItemState) {
    Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
    Text(
        text = subtitle,
        color = subtitleColor(itemState),
        style = GalrotixTheme.typography.body.small,
    )
}
