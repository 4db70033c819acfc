package menu.oneprofile.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.android.ext.toLocaleDigits
import app.theme2.GalrotixTheme

/**
 * The loyalty club score beside the header, in locale digits. A null score (none, or not above
 * zero) shows nothing; a tap goes to onClick.
 */
@Composable
internal fun OneProfileLoyaltyBadge(
    loyaltyScore: Int?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val score = loyaltyScore ?: return
    Text(
        text = score.toLocaleDigits(),
        style = GalrotixTheme.typography.label.medium,
        color = GalrotixTheme.colors.content.primary,
        maxLines = 1,
        modifier = modifier
            .clip(GalrotixTheme.shapes.round16)
            .border(width = 0.5.dp, color = GalrotixTheme.colors.border.primary, shape = GalrotixTheme.shapes.round16)
            .background(GalrotixTheme.colors.surface.primary)
            .clickable(onClick = onClick)
            .padding(horizontal = GalrotixTheme.paddings.padding12, vertical = 4.dp),
    )
}
