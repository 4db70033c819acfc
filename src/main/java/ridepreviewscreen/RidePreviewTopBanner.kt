package ridepreviewscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.extension.advancedShadow
import app.designsystem.extension.RemoteImage
import app.theme2.GalrotixTheme
import app.ui.preview.RidePreviewTopBannerUiModel

@Composable
fun RidePreviewTopBanner(
    banner: RidePreviewTopBannerUiModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val primaryColor = GalrotixTheme.colors.surface.primary
    // The brush is rebuilt only when either banner color or the theme primary changes. A missing
    // color falls back to primary, so with both null the fill is flat.
    val gradientBrush = remember(
        banner.backgroundGradientStartColor,
        banner.backgroundGradientEndColor,
        primaryColor,
    ) {
        Brush.horizontalGradient(
            listOf(
                banner.backgroundGradientStartColor ?: primaryColor,
                banner.backgroundGradientEndColor ?: primaryColor
            )
        )
    }
    // Modifier order matters. Padding insets the shadow, and the shadow comes before the clip so
    // it is not cut off. The clip comes before the background and clickable so the fill and ripple
    // stay rounded. Taps register only when the banner has a dialog.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = GalrotixTheme.paddings.padding16)
            .advancedShadow(
                alpha = 0.1f,
                blurRadius = 4.dp,
                offsetY = 12.dp,
                offsetX = 12.dp
            )
            .clip(GalrotixTheme.shapes.round12)
            .background(gradientBrush)
            .then(
                if (banner.dialog != null) Modifier.clickable(onClick = onClick) else Modifier
            )
            .height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the title the width left after the image, and long titles are cut to
        // one ellipsized line.
        Text(
            modifier = Modifier
                .padding(horizontal = GalrotixTheme.paddings.padding16)
                .weight(1f),
            text = banner.title,
            style = GalrotixTheme.typography.headline.xSmall,
            color = GalrotixTheme.colors.content.primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        banner.imageUrl?.let {
            RemoteImage(
                imageModel = { it },
                modifier = Modifier.fillMaxHeight(),
            )
        }
    }
}
