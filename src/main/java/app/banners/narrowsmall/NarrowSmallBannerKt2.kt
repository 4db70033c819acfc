/*
 * Draws a fixed 68dp-high banner row with a text column on the start side and a 68dp square
 * network image on the end side. The column shows an optional title, then an optional description.
 * When the banner also has a button, a small arrow icon follows the description. Title and
 * description colors are parsed from each element's own color string, and taps work only when the
 * banner allows clicks.
 */
package app.banners.narrowsmall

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
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.extension.ContentScale2 as ContentScale
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.NetworkImage
import app.designsystem.extension.mirrorBasedOnLocale
import app.theme2.GalrotixTheme
import app.designsystem.extension.parse
import superapp.banners.Banner2 as Banner
import taxi.tap30.passenger.feature.superapp.R

/**
 * The row height is fixed at 68dp, so any extra lines allowed by maxLinesTitle or
 * maxLinesDescription share that height with padding12 top and bottom.
 */
@Composable
internal fun NarrowSmallTextBanner(
    banner: Banner.TextBanner,
    onClick: (() -> Unit),
    modifier: Modifier = Modifier,
    maxLinesTitle: Int = 1,
    maxLinesDescription: Int = 1,
) {
    val paddings = GalrotixTheme.paddings
    // When banner.clickable is false the row ignores taps, but onClick is still passed in.
    Row(
        modifier = modifier
            .height(68.dp)
            .clickable(enabled = banner.clickable, onClick = onClick)
            .background(banner.getBackgroundColor()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1f gives the column all width left after the 68dp image, and the zero end padding
        // lets text run right up to the image.
        Column(
            modifier = Modifier
                .padding(
                    start = paddings.padding12,
                    top = paddings.padding12,
                    end = 0.dp,
                    bottom = paddings.padding12,
                )
                .weight(weight = 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            banner.title?.let {
                // With softWrap false the title breaks only at explicit newlines, so maxLinesTitle
                // limits those and longer text ends in an ellipsis.
                Text(
                    text = it.value,
                    color = Color.parse(it.color),
                    style = GalrotixTheme.typography.headline.xSmall,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start,
                    maxLines = maxLinesTitle,
                    softWrap = false
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The spacers and icon sit inside this let, so the arrow never appears without a
                // description, even when a button exists.
                banner.description?.let {
                    // Weight with fill false lets short text keep its own width, so the icon sits
                    // right after it, while long text shrinks and ellipsizes instead of pushing
                    // the icon out.
                    Text(
                        text = it.value,
                        modifier = Modifier.weight(weight = 1f, fill = false),
                        color = Color.parse(it.color),
                        style = GalrotixTheme.typography.body.xSmall,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Start,
                        maxLines = maxLinesDescription,
                        softWrap = true
                    )
                    if (banner.button != null) {
                        Spacer(modifier = Modifier.width(4.dp))
                    }

                    banner.button?.let {
                        // The tint follows the title's color, not the button's, and falls back to
                        // the theme's primary content color when the title or its color is null.
                        Icon(
                            painter = painterResource(id = R.drawable.left_circle),
                            contentDescription = it.title,
                            modifier = Modifier
                                .size(16.dp)
                                .mirrorBasedOnLocale(),
                            tint = banner.title?.color?.let { color -> Color.parse(color) }
                                ?: GalrotixTheme.colors.content.primary,
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                    }
                }
            }
        }
        // Remembered without keys, so the same options are reused on every recomposition.
        val imageOptions = remember {
            ImageOptions(
                alignment = Alignment.BottomEnd,
                contentScale = ContentScale.Fit,
            )
        }
        // Fit with BottomEnd alignment keeps the whole image visible, anchored to the bottom-end
        // corner, and the image mirrors with the locale like the arrow.
        NetworkImage(
            model = banner.image,
            modifier = Modifier
                .size(68.dp)
                .mirrorBasedOnLocale(),
            imageOptions = imageOptions
        )
    }
}
