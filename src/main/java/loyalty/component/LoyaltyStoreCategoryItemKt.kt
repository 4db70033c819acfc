/*
 * Renders one loyalty store item as a tappable rounded card, with a 40dp icon on the left, the
 * title and summary stacked in the middle, and a price pill with a star icon on the right. All
 * content comes from the LoyaltyItemDetail passed in, and the composable keeps no state of its
 * own. A tap anywhere on the card passes that same item back through onClick, so the caller
 * decides what follows.
 */
package loyalty.component

import androidx.compose.foundation.background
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
import app.text3.ColorPalette
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.feature.loyalty.R

@Composable
fun LoyaltyStoreCategoryItem(
    data: LoyaltyItemDetail,
    onClick: (LoyaltyItemDetail) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier sizes and places only this outer Box, not the card inside it.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Modifier order matters here: the first 8dp padding sits outside the clip and acts as a
        // margin. Clipping before background and clickable keeps both the fill and the touch
        // ripple inside the 12dp rounded corners. The last 12dp padding is inside the clickable
        // area.
        Row(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(GalrotixTheme.colors.surface.background)
                .clickable { onClick(data) }
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The image source is supplied lazily
            RemoteImage(
                { data.icon },
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .size(40.dp)
                    .background(ColorPalette.green200),
            )

            // weight(1f) gives the text column all width left after the icon and pill, which
            // pushes the pill to the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = data.description.title,
                    color = GalrotixTheme.colors.content.primary,
                    style = GalrotixTheme.typography.label.medium
                )

                Text(
                    text = data.description.summary,
                    color = GalrotixTheme.colors.content.secondary,
                    style = GalrotixTheme.typography.body.small
                )

            }

            // RoundedCornerShape(50) means 50 percent, so both ends are fully rounded into a pill.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(GalrotixTheme.colors.surface.positive)
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription marks the star as decorative, so the price text alone
                // carries the meaning.
                Icon(
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(12.dp),
                    painter = painterResource(R.drawable.ic_loyalty_star_white),
                    tint = GalrotixTheme.colors.content.onPositive,
                    contentDescription = null,
                )
                Text(
                    text = data.price.localized(),
                    color = GalrotixTheme.colors.content.onPositive,
                    style = GalrotixTheme.typography.body.small,
                )

            }
        }
    }

}
