/*
 * Provides Compose building blocks for a settings list: a thin divider line, and a clickable row
 * with a leading icon, a title and an optional trailing icon. A preview shows one row inside the
 * preview theme. SettingItem is generic, so the click callback receives whatever item value the
 * caller attached to that row.
 */
package app.ui.setting

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.buttonBorder
import app.ui.theme.mediumTitle
import app.ui.theme.separator
import app.theme2.LocalNavigation

@Composable
fun SettingSpacer() {
    // Horizontal padding comes before width, height and background, so the 1dp separator line is
    // inset 16dp from each side.
    Spacer(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(1.dp)
            .background(MaterialTheme.colors.separator)
    )
}

@Composable
fun <T> SettingItem(
    @DrawableRes icon: Int,
    title: String,
    @DrawableRes endIcon: Int?,
    tint: Color?,
    onItemClicked: (T) -> Unit,
    item: T,
    modifier: Modifier = Modifier
) {
    // The outer 4dp padding comes before clip and clickable, so the ripple area is inset from the
    // row's edge. The inner 12dp padding lies inside the clickable shape, which enlarges the touch
    // target around the content.
    Row(
        modifier = modifier
            .padding(4.dp)
            .clip(MaterialTheme.shapes.medium)
            .clickable { onItemClicked(item) }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no tint, the Icon keeps its default content-color tint instead of an explicit
        // color.
        if (tint != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = title,
                modifier = Modifier.size(24.dp),
                tint = tint
            )
        } else {
            Icon(
                painter = painterResource(icon),
                contentDescription = title,
                modifier = Modifier.size(24.dp)
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = title,
            style = MaterialTheme.typography.mediumTitle.copy(
                // title follows the icon tint, falling back to the theme's border color
                color = tint ?: MaterialTheme.colors.buttonBorder
            )
        )
        // The weighted spacer takes all remaining width, which pushes the optional end icon to the
        // far end of the row.
        Spacer(modifier = Modifier.weight(1f))
        if (endIcon != null) {
            Icon(
                painter = painterResource(endIcon),
                contentDescription = title,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

@Composable
fun SettingItemPreview() {
    PassengerOldPreviewTheme(LocalNavigation, ComposableSingletons.previewContent)
}
