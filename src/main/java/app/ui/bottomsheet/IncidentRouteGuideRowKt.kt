/*
 * Draws a compact route-guidance row for one incident: its type icon, its type title and, when
 * known, the remaining distance, with an optional confirm/reject row under it. A single collapsed
 * flag drives the whole layout. It animates the row's bottom corner radius and bottom padding
 * between zero and their expanded values, and it hides the confirmation row. The confirmation row
 * only shows when the row is expanded and the incident needs confirmation. Its two callbacks are
 * passed straight through to it.
 */
package app.ui.bottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.bottombar.IncidentUiModel
import h3.Price
import h3.PriceData
import h3.PriceSize
import app.resources.compose.painterResource
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme

/**
 * Compact Route Guidance Row
 *
 * Shows incident icon, type title, and remaining distance.
 * Displays confirmation row when incident needs user confirmation.
 */
@Composable
fun IncidentRouteGuideRow(
    incident: IncidentUiModel,
    collapsed: Boolean,
    modifier: Modifier = Modifier,
    onConfirmClicked: () -> Unit,
    onRejectClicked: () -> Unit
) {
    // The radius animates between 12 dp (expanded) and 0 dp (collapsed), so the bottom corners
    // round off or square up gradually. The top corners stay square in both states.
    val shapeRadius by animateDpAsState(
        targetValue = if (collapsed) 0.dp else 12.dp,
        label = "CalbevanShapeRadiusAnimate"
    )
    // This is outer bottom space below the card. At 24 dp it leaves room beneath the row when
    // expanded. At 0 dp the Box shrinks to the row's own height.
    val padding by animateDpAsState(
        targetValue = if (collapsed) 0.dp else 24.dp,
        label = "CalbevanPaddingAnimate"
    )
    
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Modifier order matters here. The bottom padding comes before clip and background, so the
        // gap stays outside the colored surface. The later padding insets the content inside it.
        Row(
            modifier = Modifier
                .padding(bottom = padding)
                .clip(
                    shape = RoundedCornerShape(
                        topStart = 0.dp, topEnd = 0.dp,
                        bottomStart = shapeRadius, bottomEnd = shapeRadius
                    )
                )
                .background(CalbevanTheme.colors.surface.primary)
                .padding(horizontal = CalbevanTheme.paddings.p16, vertical = CalbevanTheme.paddings.p8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An unspecified tint draws the icon in its own colors rather than recoloring it.
            Icon(
                modifier = Modifier.size(36.dp),
                painter = painterResource(incident.type.icon),
                contentDescription = null,
                tint = Color.Unspecified
            )
            Text(
                modifier = Modifier.padding(
                    horizontal = CalbevanTheme.paddings.p10,
                    vertical = CalbevanTheme.paddings.p8
                ),
                text = stringResource(incident.type.title),
                color = CalbevanTheme.colors.content.primary,
                textAlign = TextAlign.End,
                style = CalbevanTheme.typography.label.large
            )
            // This weighted spacer takes all leftover width and pushes the distance to the
            // trailing edge.
            Spacer(Modifier.weight(1f))
            // When remainingDistance is null, no distance is drawn and the spacer just fills the
            // space.
            incident.remainingDistance?.let {
                Price(
                    PriceData(
                        isDisabled = false,
                        size = PriceSize.Small,
                        amount = it.getValueAsString(),
                        unit = it.getUnitAsString()
                    )
                )
            }
        }
        // It is aligned to the Box's bottom end, where the expanded bottom padding leaves space.
        // Fading keeps it from popping in or out when either condition changes.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.BottomEnd),
            visible = !collapsed && incident.needsConfirmation,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The end padding keeps the buttons clear of the trailing edge, and the small bottom
            // padding lifts them off the Box's bottom.
            IncidentConfirmationRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = CalbevanTheme.paddings.p34)
                    .padding(bottom = CalbevanTheme.paddings.p4),
                onConfirmClicked = onConfirmClicked,
                onRejectClicked = onRejectClicked
            )
        }
    }
}
