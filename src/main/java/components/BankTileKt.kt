/*
 * Renders one bank option as a fixed-width tile: a square logo card, an optional pill badge over
 * its top edge, and the bank's name below. The tile holds no state. The caller supplies isSelected
 * and gets the bank id through onClick. bank.isSelectable dims both the card and the name, and it
 * also turns off clicks.
 */
package components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.theme2.GalrotixTheme as AppTheme2
import app.ui.badge.BadgeColor
import app.ui.badge.BadgeContent
import app.ui.badge.BadgeSize
import app.ui.badge.BadgeType
import app.ui.badge.GalrotixBadge
import model.Bank2

/**
 * isSelected only changes the border, so the caller must recompose with a new value after handling
 * onClick.
 */
@Composable
fun BankTile(
    bank: Bank2,
    isSelected: Boolean,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 72.dp width sets the tile size; the card fills this width and aspectRatio(1f) makes it
    // 72 by 72.
    Column(
        modifier = modifier.width(72.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box stacks the badge over the card, and the card's top padding lets a TopCenter
        // badge overlap the card's upper edge instead of sitting wholly above it.
        Box(contentAlignment = Alignment.TopCenter) {
            // clip comes before alpha, border and clickable, so all of them follow the round16
            // shape. When isSelectable is false the card is half opaque and ignores clicks,
            // whatever isSelected is. A selected tile gets a 2.dp border in the selected color;
            // otherwise the border is 1.dp in the primary color.
            Box(
                modifier = Modifier
                    .padding(top = AppTheme2.paddings.padding10)
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(AppTheme2.shapes.round16)
                    .alpha(if (bank.isSelectable) 1f else 0.5f)
                    .border(
                        width = if (isSelected) 2.dp else 1.dp,
                        color = if (isSelected) AppTheme2.colors.border.selected else AppTheme2.colors.border.primary,
                        shape = AppTheme2.shapes.round16,
                    )
                    .clickable(
                        enabled = bank.isSelectable,
                        onClick = { onClick(bank.id) },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The logo is 48.dp, centered in the 72.dp card, and Fit scaling keeps it
                // uncropped.
                RemoteImage(
                    url = { bank.logo },
                    modifier = Modifier.size(48.dp),
                    options = ImageOptions(
                        contentScale = ContentScale2.Fit,
                    ),
                )
            }

            // No badge is drawn when badgeText is null, and a null badgeColor falls back to
            // Neutral.
            bank.badgeText?.let { badgeText ->
                GalrotixBadge(
                    content = BadgeContent(
                        badgeType = BadgeType.PillBadgeType(text = badgeText),
                        color = bank.badgeColor ?: BadgeColor.Neutral,
                        size = BadgeSize.LargeBadgeSize,
                    ),
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            }
        }

        // The name is kept to one ellipsized line and is dimmed like the card when the bank is not
        // selectable.
        Text(
            text = bank.faName,
            modifier = Modifier
                .padding(top = AppTheme2.paddings.padding6)
                .fillMaxWidth()
                .alpha(if (bank.isSelectable) 1f else 0.5f),
            style = AppTheme2.typography.label.xSmall,
            color = AppTheme2.colors.content.primary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
