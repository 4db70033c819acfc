/*
 * Draws a direct debit illustration: a 180dp drawable with a small circular badge icon overlaid
 * near its bottom-left corner.
 */
package app.directdebit.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.feature.directdebit.R

@Composable
fun MigrateArtwork(modifier: Modifier = Modifier) {
    // TopStart pins the drawable to the corner. Unless modifier sets a size, the Box wraps its
    // largest child, the 180dp image, so the badge aligns within that square.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_direct_debit),
            contentDescription = null,
            modifier = Modifier.size(180.dp)
        )
        // Modifiers apply from the outside in. A 32dp icon with 4dp padding forms a 40dp accent
        // disk. 6dp more padding forms a 52dp primary-colored ring around it. The outer 8dp end
        // and 24dp bottom padding lift the badge off the box's bottom-left corner.
        Icon(
            imageVector = GalrotixTheme.icons.outlined.arrowTwoCirclepathHorizontal,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(end = 8.dp, bottom = 24.dp)
                .clip(shape = GalrotixTheme.shapes.circle)
                .background(color = GalrotixTheme.colors.surface.primary)
                .padding(6.dp)
                .clip(shape = GalrotixTheme.shapes.circle)
                .background(color = GalrotixTheme.colors.surface.accent)
                .padding(4.dp)
                .size(32.dp),
            tint = GalrotixTheme.colors.content.onAccent
        )
    }
}
