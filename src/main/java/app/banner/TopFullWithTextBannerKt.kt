/*
 * Draws a clickable banner card with a fixed height of 128dp. Text sits on the start side and a
 * square network image sits on the end side. The text column can show an optional title, an
 * optional description and an optional pill button. It takes whatever width the image leaves,
 * through weight. The card and its button both call the same onClick, and both are enabled or
 * disabled together by banner.clickable.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.extension.ContentScale2 as ImageContentScale
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.NetworkImage
import app.designsystem.extension.mirrorBasedOnLocale
import app.theme2.GalrotixTheme
import compose.extension.toComposeColorOrTransparent
import superapp.banners.Banner2 as Banner
import taxi.tap30.passenger.feature.superapp.R

/**
 * titleMaxLines is used only when the banner has no description. descriptionMaxLines always caps
 * the description.
 */
@Composable
fun TopFullWithTextBanner(
    banner: Banner.TextBanner,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = 2,
    descriptionMaxLines: Int = 1,
) {
    // Modifier order matters here: clip comes before background and clickable, so both the fill
    // and the click ripple follow the round20 shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(128.dp)
            .clip(GalrotixTheme.shapes.round20)
            .background(color = banner.getBackgroundColor())
            .clickable(
                enabled = banner.clickable
            ) {
                onClick()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .height(128.dp)
                .weight(1F)
                .padding(vertical = GalrotixTheme.paddings.padding16)
                .padding(horizontal = GalrotixTheme.paddings.padding16),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // If there is no title, nothing is drawn for it, and no spacer is added either.
            banner.title?.let { title ->
                Text(
                    text = title.value,
                    modifier = Modifier.fillMaxWidth(),
                    color = title.color.toComposeColorOrTransparent(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = when {
                        // With the default of 2, a title without a description may wrap to two
                        // lines. When a description is present, the title is forced to 1 line
                        // whatever titleMaxLines says.
                        banner.description == null -> titleMaxLines
                        else -> 1
                    },
                    style = GalrotixTheme.typography.headline.xSmall
                )
            }

            banner.description?.let { description ->
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = description.value,
                    modifier = Modifier.fillMaxWidth(),
                    color = description.color.toComposeColorOrTransparent(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = descriptionMaxLines,
                    style = GalrotixTheme.typography.body.xSmall
                )
                // The 4dp gap after the description is added only when a button follows, so no gap
                // is left trailing after the last item.
                if (banner.button != null) {
                    Spacer(modifier = Modifier.size(4.dp))
                }
            }

            // The weighted spacer takes all leftover column height. This pins the button to the
            // bottom and leaves the title and description at the top, so the column's Center
            // arrangement has no free space left to spread.
            banner.button?.let { button ->
                Spacer(modifier = Modifier.weight(1F))
                // The padding is applied after clickable, so the tappable area includes the 6dp
                // horizontal padding. The clip keeps the ripple inside the pill shape.
                Row(
                    modifier = Modifier
                        .background(
                            color = button.backgroundColor.toComposeColorOrTransparent(),
                            shape = GalrotixTheme.shapes.pill
                        )
                        .height(32.dp)
                        .clip(GalrotixTheme.shapes.pill)
                        .clickable(enabled = banner.clickable) {
                            // This inner clickable takes the tap on the button, so the card's own
                            // handler does not also run. Either way, the effect is one onClick
                            // call.
                            onClick()
                        }
                        .padding(horizontal = GalrotixTheme.paddings.padding6),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = button.title,
                        color = button.titleColor.toComposeColorOrTransparent(),
                        style = GalrotixTheme.typography.label.xSmall
                    )
                    Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding6))
                    // The arrow reuses the button title as its content description. It gets the
                    // same tint as the title text.
                    Icon(
                        painter = painterResource(id = R.drawable.arrow_forward_24px),
                        contentDescription = button.title,
                        modifier = Modifier.size(18.dp).mirrorBasedOnLocale(),
                        tint = button.titleColor.toComposeColorOrTransparent()
                    )
                }
            }
        }
        // ImageOptions is created once and kept across recompositions. It has no keys, so it never
        // changes afterwards.
        val options = remember {
            ImageOptions(
                alignment = Alignment.BottomEnd,
                contentScale = ImageContentScale.Crop
            )
        }
        // The image is a 128dp square, matching the row height. With Crop and BottomEnd alignment,
        // any overflow is cut from the top and start edges, so the bottom-end corner of the
        // picture stays visible.
        NetworkImage(
            model = banner.image,
            imageOptions = options,
            modifier = Modifier
                .mirrorBasedOnLocale()
                .size(128.dp)
        )
    }
}
