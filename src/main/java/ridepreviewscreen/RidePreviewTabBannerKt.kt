package ridepreviewscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.preview3.RidePreviewCategoryBannerUiModel
import app.text3.ColorPalette
import app.designsystem.extension.ContentScale2 as ImageContentScale
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.theme2.GalrotixTheme

@Composable
fun RidePreviewTabBanner(
    banner: RidePreviewCategoryBannerUiModel,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters: the first padding sits outside the clip and background and acts as a
    // margin, while the final 16dp padding sits inside the rounded blue card.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        modifier =
            modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 6.dp, end = 0.dp, bottom = 8.dp)
                .clip(GalrotixTheme.shapes.round16)
                .background(ColorPalette.blue100)
                .padding(16.dp),
    ) {
        // weight(1f) lets the text take whatever width remains after the fixed 56dp image and 12dp
        // gap, so long text never pushes the image off.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is cut to one line with an ellipsis; the description below has no line
            // limit and may wrap.
            Text(
                text = banner.title,
                style = GalrotixTheme.typography.label.medium,
                color = ColorPalette.blue700,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = banner.description,
                style = GalrotixTheme.typography.body.small,
                color = ColorPalette.blue700,
            )
        }
        RemoteImage(
            imageModel = { banner.imageUrl },
            modifier = Modifier.size(56.dp),
            options = ImageOptions(contentScale = ImageContentScale.Fit),
        )
    }
}
