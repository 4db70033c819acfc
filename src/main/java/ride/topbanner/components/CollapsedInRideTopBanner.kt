/*
 * Draws the collapsed in-ride banner: one rounded, shadowed 56dp card with the banner title on the
 * left and a remote image on the right. The modifier chain runs in order, so padding comes first,
 * then the shadow, then the clip, then the fill. The title's weight gives it whatever width the
 * fixed 100dp image leaves.
 */
package ride.topbanner.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.advancedShadow
import app.text3.toPx
import app.theme2.GalrotixTheme
import ride.topbanner.InRideTopBannerType

@Composable
fun CollapsedInRideTopBanner(
    banner: InRideTopBannerType.CollapsedBannerType,
    modifier: Modifier = Modifier
) {
    // Padding comes first, so the shadow, clip and background all sit inside the 20dp and 8dp
    // margins. The clip comes before the background so the fill takes the round12 shape. The
    // height sits after the padding, so the card itself is 56dp and the vertical padding adds to
    // the outer height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = GalrotixTheme.paddings.padding20,
                vertical = GalrotixTheme.paddings.padding8
            )
            .advancedShadow(
                alpha = 0.1f,
                cornerRadius = 12.dp,
                blurRadius = 12.dp,
                offsetY = 4.dp
            )
            .clip(GalrotixTheme.shapes.round12)
            .background(color = GalrotixTheme.colors.surface.primary)
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 16dp start padding has no matching end padding because the image sits directly at
        // the card's trailing edge.
        Text(
            text = banner.title,
            modifier = Modifier
                .padding(
                    start = 16.dp
                )
                .weight(1f),
            style = GalrotixTheme.typography.headline.xSmall,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The URL goes in as a lambda, so it is read when the image asks for it. The request
        // height comes from the same 56dp as the card, passed through toPx and cut to an Int by
        // toInt, which drops any fraction.
        RemoteImage(
            { banner.imageUrl },
            Modifier.width(100.dp),
            ImageOptions(
                contentScale = ContentScale2.Fit,
                requestSize = IntSize(
                    width = -1,
                    height = 56.dp.toPx().toInt()
                )
            )
        )
    }
}
