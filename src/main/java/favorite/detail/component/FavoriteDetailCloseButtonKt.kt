/*
 * Shows a tappable cross icon, tinted primary, on a secondary surface circle, and calls onClick
 * when tapped. A null content description gives it no accessibility label.
 */
package favorite.detail.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.bellaza.icons.BellazaIcons
import app.resources.compose.painterResource
import app.shapes.CalbevanTheme

@Composable
fun FavoriteDetailCloseButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Order matters: the outer 16/8 dp padding lies outside the 40 dp circle (64 dp wide in all);
    // clip precedes clickable so the ripple stays round; the inner 8 dp padding leaves a 24 dp
    // icon.
    Image(
        painter = painterResource(imageResource = BellazaIcons.ic_bellaza_cross),
        contentDescription = null,
        modifier = modifier
            .padding(start = CalbevanTheme.paddings.p16, end = CalbevanTheme.paddings.p8)
            .size(40.dp)
            .background(
                color = CalbevanTheme.colors.surface.secondary,
                shape = CalbevanTheme.shapes.circle
            )
            .clip(shape = CalbevanTheme.shapes.circle)
            .clickable(onClick = onClick)
            .padding(8.dp),
        colorFilter = ColorFilter.tint(CalbevanTheme.colors.content.primary)
    )
}
