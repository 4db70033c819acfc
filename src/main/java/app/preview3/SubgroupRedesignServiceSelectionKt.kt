/*
 * Draws one service row in the ride preview, with a title, a guide icon shown only for the
 * selected item, and a price whose display depends on the refresh state. No selection state is
 * held here. On each recomposition the row compares its item key with selectedServiceKey, and it
 * sends its key out through onItemClicked, so the caller must update selectedServiceKey for the
 * highlight to move.
 */
package app.preview3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.designsystem.extension.clickableWithNoRipple
import app.designsystem.extension.safeClickable
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.resource.Resource
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize

/**
 * Service row with a horizontal gradient background that is highlighted, together with a guide icon,
 * when the item's key equals [selectedServiceKey].
 */
@Composable
fun SubgroupRedesignServiceSelection(
    ridePreviewServiceItemUiModel: RidePreviewServiceItemUiModel,
    priceRefreshState: Resource<Unit>,
    onGuideClick: () -> Unit,
    modifier: Modifier = Modifier,
    onItemClicked: (String) -> Unit,
    selectedServiceKey: String
) {
    // The full-width outer row gets a click handler with an empty action. Only the inner row's
    // safeClickable reports a selection.
    Row(
        modifier = modifier.fillMaxWidth().clickableWithNoRipple(onClick = {}),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Modifier order matters here. The first padding insets the clip and the gradient from the
        // row edges. The clip comes before the background, so the gradient stays inside the
        // rounded shape. The clickable comes after both, so the touch area matches the painted
        // area. The final padding6 spaces the content inside that area.
        Row(
            modifier = Modifier
                .widthIn(min = 48.dp)
                .fillMaxWidth()
                .padding(
                    start = GalrotixTheme.paddings.padding2,
                    top = GalrotixTheme.paddings.padding2,
                    end = GalrotixTheme.paddings.padding12,
                    bottom = GalrotixTheme.paddings.padding2
                )
                .clip(GalrotixTheme.shapes.round8)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color.Transparent,
                            serviceBackgroundColor(
                                isHighlighted = ridePreviewServiceItemUiModel.key.value == selectedServiceKey
                            )
                        )
                    )
                )
                .safeClickable { onItemClicked(ridePreviewServiceItemUiModel.key.value) }
                .padding(GalrotixTheme.paddings.padding6),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GalrotixSpacer(SpacerSize.Type2)
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = ridePreviewServiceItemUiModel.title,
                    color = GalrotixTheme.colors.content.primary,
                    style = GalrotixTheme.typography.body.medium
                )
                // This key comparison matches the one that picks the gradient color, so the icon
                // and the tint always appear together.
                if (ridePreviewServiceItemUiModel.key.value == selectedServiceKey) {
                    GalrotixSpacer(SpacerSize.Type4)
                    Image(
                        imageVector = GalrotixTheme.icons.outlined.circledInfo,
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp)
                            .safeClickable { onGuideClick() }
                    )
                }
            }
            // The weighted spacer takes up all the remaining width, which pushes the price and the
            // trailing spacer to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The price gets the same key as the row, together with the refresh state passed down
            // unchanged from the caller.
            RidePreviewServicePrice(
                servicePrice = ridePreviewServiceItemUiModel.price,
                priceRefreshState = priceRefreshState,
                serviceKey = ridePreviewServiceItemUiModel.key.value,
                modifier = Modifier.padding(vertical = GalrotixTheme.paddings.padding2)
            )
            GalrotixSpacer(SpacerSize.Type2)
        }
    }
}

/**
 * The preview wraps empty content in the preview theme and does not render the service row.
 */
@Composable
fun SubgroupRedesignServiceSelectionPreviewWithoutDiscount() {
    PassengerPreviewTheme { }
}
