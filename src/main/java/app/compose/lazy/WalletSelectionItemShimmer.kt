/*
 * Loading placeholder that copies the wallet selection card's frame: the same card shape, a
 * neutral one-dp border, 12dp padding, and a row holding a text-sized bar and a 32dp square where
 * the icon sits. The Shimmer wrapper gets the theme's progress-indication base and highlight
 * colors, and the boxes tagged with shimmer() inside it are the shaped areas that take the effect.
 * It has no onClick, so it cannot be tapped.
 */
package app.compose.lazy

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

@Composable
fun WalletSelectionItemShimmer(
    modifier: Modifier = Modifier
) {
    // fillMaxWidth is chained after the caller's modifier, so the placeholder fills the width
    // whatever the caller passes.
    Card(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = GalrotixTheme.colors.surface.primary,
        shape = GalrotixTheme.shapes.round12,
        border = BorderStroke(
            1.dp,
            GalrotixTheme.colors.border.primary
        ),
        elevation = 0.dp
    ) {
        Shimmer(
            baseColor = GalrotixTheme.colors.progressIndication.base,
            highlightColor = GalrotixTheme.colors.progressIndication.highlight
        ) {
            Row(
                modifier = Modifier.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Padding comes before clip, so the 4dp start inset sits inside the 100dp width
                // and the visible bar is 96 by 24dp, matching the title's 4dp start padding.
                Box(
                    modifier = Modifier
                        .height(24.dp)
                        .width(100.dp)
                        .padding(start = 4.dp)
                        .clip(GalrotixTheme.shapes.round12)
                        .shimmer()
                )
                Spacer(modifier = Modifier.size(16.dp))
                // Same order as the real icon: the 4dp end padding comes before size, so the
                // visible 32dp square sits 4dp from the row's end.
                Box(
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(32.dp)
                        .clip(GalrotixTheme.shapes.round12)
                        .shimmer()
                )
            }
        }
    }
}
