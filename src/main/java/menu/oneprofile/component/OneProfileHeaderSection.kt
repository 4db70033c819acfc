/*
 * Lays out the profile header card as one 80dp-high clickable row. The avatar and the
 * name-and-phone block share whatever width the loyalty badge on the right leaves over. All data
 * comes from the ProfileHeaderCard model, and taps on the row and on the badge go to separate
 * callbacks.
 */
package menu.oneprofile.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2
import app.ui.model.CardItem

/**
 * Stateless: it only reads uiModel and forwards taps, so the caller decides what both callbacks
 * do.
 */
@Composable
internal fun OneProfileHeaderSection(
    uiModel: CardItem.ProfileHeaderCard,
    onClick: () -> Unit,
    onLoyaltyClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One gap value serves both the outer and inner rows, so the avatar, the info block and the
    // badge are spaced evenly.
    val spacing = AppTheme2.paddings.padding16

    // clickable is applied before padding, so the tap area also covers the horizontal padding, not
    // only the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = AppTheme2.paddings.padding16),
        horizontalArrangement = Arrangement.spacedBy(space = spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this group all the width the badge does not need, which keeps the badge
        // at the end of the row. The vertical padding insets the avatar and info from the top and
        // bottom of the fixed 80dp height.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = AppTheme2.paddings.padding12),
            horizontalArrangement = Arrangement.spacedBy(space = spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            OneProfileAvatar(
                avatarUrl = uiModel.avatarUrl
            )

            // Profile info section
            OneProfileHeaderInfo(
                displayName = uiModel.displayName,
                subtitle = uiModel.phoneNumber,
                modifier = Modifier.weight(1f)
            )
        }
        // Loyalty badge
        OneProfileLoyaltyBadge(
            loyaltyScore = uiModel.loyaltyScore,
            onClick = onLoyaltyClick
        )
    }
}
