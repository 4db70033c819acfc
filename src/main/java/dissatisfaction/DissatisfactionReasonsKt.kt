/*
 * Shows a list of dissatisfaction sub-reasons as a chip grid, either directly or inside a card
 * whose header can be tapped to collapse or expand it. DissatisfactionReasons holds the only
 * state, the expanded flag. It passes a click lambda that toggles this flag into ExpandableHeader,
 * along with an animated rotation derived from the flag. Only while the flag is true does it
 * compose NpsReasonChipGrid with the caller's list and click callback. The two preview functions
 * render the expandable variant with sample reasons and a platform icon.
 */
package dissatisfaction

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList as c_2
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme

/**
 * The caller's modifier is applied only to the chip grid, not to the card, so in expandable mode
 * it shapes the content below the header.
 */
@Composable
fun DissatisfactionReasons(
    modifier: Modifier = Modifier,
    dissatisfactionReasonUiModelList: c_2<SubReason2>,
    onItemClicked: (SubReason2) -> Unit,
    chipTitle: String,
    @DrawableRes iconRes: Int,
    expandable: Boolean
) {
    // Remembered per composition, so the card starts collapsed each time it enters the
    // composition. The flag is ignored when expandable is false.
    var isExpanded by remember { mutableStateOf(false) }
    // Header arrow points down when collapsed and flips when expanded
    val rotationAngle by animateFloatAsState(if (isExpanded) 180f else 0f)

    // The flag chooses between a collapsible card with a header and a bare grid that is always
    // shown, with no title or icon.
    if (expandable) {
        // animateContentSize runs a 300 ms tween on the card's height whenever the grid appears or
        // disappears, instead of jumping.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = GalrotixTheme.paddings.padding6)
                .animateContentSize(animationSpec = tween(durationMillis = 300))
        ) {
            // The clip comes before background, so the surface colour fills only the rounded
            // shape: 12dp top corners and 6dp bottom corners.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(GalrotixTheme.paddings.padding6)
                    .clip(shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomStart = 6.dp, bottomEnd = 6.dp))
                    .background(GalrotixTheme.colors.surface.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header receives the animated angle, not the boolean, so the arrow turns
                // smoothly from 0 to 180 degrees while the grid toggles at once.
                ExpandableHeader(
                    title = chipTitle,
                    iconRes = iconRes,
                    rotation = rotationAngle,
                    onClick = { isExpanded = !isExpanded }
                )
                // The grid is added to and removed from the composition, not just hidden, so its
                // contents are recreated on each expand.
                if (isExpanded) {
                    NpsReasonChipGrid(
                        reasons = dissatisfactionReasonUiModelList,
                        onItemClicked = onItemClicked,
                        modifier = modifier.padding(
                            start = GalrotixTheme.paddings.padding4,
                            top = 0.dp,
                            end = GalrotixTheme.paddings.padding4,
                            bottom = GalrotixTheme.paddings.padding4
                        )
                    )
                }
            }
        }
    } else {
        // Uses the same padding as the expanded grid, so both modes line up horizontally.
        NpsReasonChipGrid(
            reasons = dissatisfactionReasonUiModelList,
            onItemClicked = onItemClicked,
            modifier = modifier.padding(
                start = GalrotixTheme.paddings.padding4,
                top = 0.dp,
                end = GalrotixTheme.paddings.padding4,
                bottom = GalrotixTheme.paddings.padding4
            )
        )
    }
}

/**
 * Stateless header row; the parent owns the expanded state and the rotation.
 */
@Composable
fun ExpandableHeader(
    title: String,
    @DrawableRes iconRes: Int,
    rotation: Float,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clipping before clickable keeps the ripple inside the rounded shape. Padding after clickable
    // places the padding inside the touch area.
    Row(
        modifier = modifier
            .clip(shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomStart = 6.dp, bottomEnd = 6.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = GalrotixTheme.paddings.padding12, vertical = GalrotixTheme.paddings.padding6),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decorative only: with a null contentDescription, accessibility services skip the icon.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // With weights 6 and 1, the title and the arrow share the width left after the 32dp image
        // and the 12dp spacer. For example, 210dp left gives 180dp to the title and 30dp to the
        // arrow. Longer titles end in an ellipsis on one line.
        Text(
            text = title,
            modifier = Modifier.weight(6f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = GalrotixTheme.typography.label.medium,
        )
        // Calls the same onClick as the row, so a tap on the arrow or anywhere else on the header
        // toggles once.
        IconButton(
            onClick = onClick,
            modifier = modifier.weight(1f).rotate(rotation),
            content = {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null
                )
            }
        )
    }
}

/**
 * Preview of the expandable card, which starts collapsed.
 */
@Composable
fun DissatisfactionReasonPreview() {
    PassengerPreviewTheme {
        DissatisfactionReasons(
            dissatisfactionReasonUiModelList = getSampleReasons(),
            onItemClicked = {},
            modifier = Modifier,
            chipTitle = "لباس بد بود",
            iconRes = android.R.drawable.ic_dialog_info,
            expandable = true,
        )
    }
}

/**
 * Renders the same expandable, collapsed card with the same sample data as the preview above.
 */
@Composable
fun DissatisfactionNoReasonSelectionPreview() {
    PassengerPreviewTheme {
        DissatisfactionReasons(
            dissatisfactionReasonUiModelList = getSampleReasons(),
            onItemClicked = {},
            modifier = Modifier,
            chipTitle = "لباس بد بود",
            iconRes = android.R.drawable.ic_dialog_info,
            expandable = true,
        )
    }
}
