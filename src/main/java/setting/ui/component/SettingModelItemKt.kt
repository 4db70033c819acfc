/*
 * Draws a selectable tile with an optional icon above a title, on a rounded secondary-surface
 * background. The caller owns the selection state: `selected` adds a border and switches the icon
 * tint and title color to the accent color, and a tap only calls `onClick`.
 */
package setting.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.action.conditional
import app.shapes.CalbevanTheme as AppTheme
import dev.icerock.moko.resources.ImageResource as DrawableResource
import app.resources.compose.painterResource

@Composable
fun SettingModelItem(
    icon: DrawableResource?,
    selected: Boolean,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer Box takes the caller's modifier, so the size and position set by the caller wrap
    // the tile while its own styling stays inside.
    Box(modifier, Alignment.TopStart) {
        // Modifiers apply in order: clip comes first so the background and the click ripple are
        // drawn inside the rounded r16 shape, and the border uses the same shape so it follows
        // that outline.
        Column(
            Modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.r16)
                .background(AppTheme.colors.surface.secondary)
                // The border is applied only while the item is selected
                .conditional(
                    Modifier.border(
                        2.dp,
                        AppTheme.colors.border.selected,
                        AppTheme.shapes.r16,
                    ),
                    selected,
                )
                .clickable { onClick() },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.size(AppTheme.paddings.p12))

            // With a null icon the icon is skipped but both spacers still render, so the title
            // sits 12 plus 4 of padding below the top edge.
            icon?.let {
                // The null content description leaves the icon unannounced by accessibility
                // services, so the title text is the tile's only label.
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    tint =
                        if (selected) {
                            AppTheme.colors.content.accent
                        } else {
                            AppTheme.colors.content.primary
                        },
                )
            }
            Spacer(Modifier.size(AppTheme.paddings.p4))
            // The title uses the same selected-to-accent rule as the icon tint, so both change
            // color together.
            Text(
                text = title,
                color =
                    if (selected) {
                        AppTheme.colors.content.accent
                    } else {
                        AppTheme.colors.content.primary
                    },
                style = AppTheme.typography.label.small,
            )

            Spacer(Modifier.size(AppTheme.paddings.p12))
        }
    }
}
