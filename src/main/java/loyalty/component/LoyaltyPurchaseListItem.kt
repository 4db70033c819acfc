/*
 * Renders one tappable card in a loyalty purchase list: a remote icon, a title and summary column,
 * and a pill showing the localized price beside a star icon. A tap on any part of the card passes
 * the same data item back through onClick, so the caller decides what happens. The composable
 * keeps no state of its own.
 */
package loyalty.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.localized
import app.theme2.GalrotixTheme as AppTheme2
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.feature.loyalty.R

/**
 * The caller's modifier is applied only to the outer Box, so the card's own padding, border and
 * click handling stay fixed.
 */
@Composable
fun LoyaltyPurchaseListItem(
    data: LoyaltyItemDetail,
    onClick: (LoyaltyItemDetail) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Modifier order matters here. The first 8dp padding sits outside the border and spaces
        // cards apart. The clip comes before background and clickable, so the fill and the tap
        // ripple stay inside the rounded corners. The last 12dp padding is inside the clickable
        // area, so the whole card responds to taps.
        Row(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = AppTheme2.colors.border.primary,
                    shape = RoundedCornerShape(12.dp)
                )
                .clip(RoundedCornerShape(12.dp))
                .background(AppTheme2.colors.surface.background)
                .clickable(onClick = {
                    onClick(data)
                })
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The image is a 40dp square with corners clipped to match the card.
            RemoteImage(
                imageModel = { data.icon },
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .size(40.dp)
            )

            // The 1f weight gives this column all width left after the icon and the price pill. A
            // long title wraps instead of pushing the pill off the end.
            Column(
                modifier = Modifier
                    .weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = data.description.title,
                    color = AppTheme2.colors.content.primary,
                    style = AppTheme2.typography.label.medium
                )
                Text(
                    text = data.description.summary,
                    color = AppTheme2.colors.content.secondary,
                    style = AppTheme2.typography.body.small
                )
            }

            // The 50 here is a percent of the height, so the pill gets fully rounded ends.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(color = AppTheme2.colors.surface.tertiary)
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The star is decorative, so it has no content description. Its 4dp end padding
                // adds to the row's 8dp spacing, leaving 12dp before the price.
                Icon(
                    painter = painterResource(R.drawable.ic_loyalty_star_white),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(12.dp),
                    tint = AppTheme2.colors.content.secondary
                )
                Text(
                    text = data.price.localized(),
                    color = AppTheme2.colors.content.primary,
                    style = AppTheme2.typography.body.small
                )
            }
        }
    }
}
