/*
 * Draws a text banner as one row, 148dp high: a column of optional title, description and
 * call-to-action pill on the start side, and a square network image at the end. The row and the
 * pill both call the same onClick, and both are enabled only when banner.clickable is true. The
 * row's width comes from widthSizeModifier, which reads the current screen width. Every text and
 * pill color arrives as a string and is turned into a Color with Color.parse.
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
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.NetworkImage
import app.designsystem.extension.mirrorBasedOnLocale
import app.theme2.GalrotixTheme
import app.designsystem.extension.parse
import superapp.banners.Banner2 as Banner
import taxi.tap30.passenger.feature.superapp.R

@Composable
fun TextBanner(
    banner: Banner.TextBanner,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = 2,
    descriptionMaxLines: Int = 2,
) {
    // The fixed 148dp height equals the image size, so the image always fills the row's height.
    // When banner.clickable is false, the whole row ignores taps.
    Row(
        modifier = modifier
            .widthSizeModifier()
            .height(148.dp)
            .clickable(
                enabled = banner.clickable,
                onClick = onClick
            )
            .background(banner.getBackgroundColor()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) lets the text column take all the width that is left after the 148dp image.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(GalrotixTheme.paddings.padding16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title or description is simply skipped, so the space it would use collapses.
            banner.title?.let {
                Text(
                    text = it.value,
                    color = Color.parse(it.color),
                    style = GalrotixTheme.typography.headline.xSmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = titleMaxLines
                )
            }

            banner.description?.let { description ->
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = description.value,
                    color = Color.parse(description.color),
                    style = GalrotixTheme.typography.body.xSmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = descriptionMaxLines
                )
                // The 12dp gap is added only when both a description and a button exist. Without a
                // description, the weighted spacer below sets where the button sits.
                banner.button?.let {
                    Spacer(modifier = Modifier.size(12.dp))
                }
            }

            // Because the row height is fixed, this weighted spacer pushes the button pill to the
            // bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            banner.button?.let {
                // The background takes the shape, and clip follows so the clickable's ripple stays
                // inside the round16 outline. The pill uses the same onClick and clickable flag as
                // the row.
                Row(
                    modifier = Modifier
                        .background(
                            shape = GalrotixTheme.shapes.round16,
                            color = Color.parse(it.backgroundColor)
                        )
                        .clip(GalrotixTheme.shapes.round16)
                        .clickable(
                            enabled = banner.clickable,
                            onClick = onClick
                        )
                        .padding(horizontal = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = it.title,
                        modifier = Modifier.padding(start = 4.dp, top = 3.dp, bottom = 4.dp),
                        color = Color.parse(it.titleColor),
                        style = GalrotixTheme.typography.label.small
                    )
                    Spacer(modifier = Modifier.size(6.dp))
                    // The icon is tinted with the button's title color, and its contentDescription
                    // reuses the button title. It goes through mirrorBasedOnLocale, the same
                    // modifier the image uses.
                    Icon(
                        painter = painterResource(R.drawable.arrow_forward_24px),
                        contentDescription = it.title,
                        modifier = Modifier.mirrorBasedOnLocale(),
                        tint = Color.parse(it.titleColor)
                    )
                }
            }
        }

        // remember keeps a single ImageOptions across recompositions, so it is not rebuilt each
        // time. The image is clipped to round12 and sized 148dp square.
        NetworkImage(
            model = banner.image,
            modifier = Modifier
                .clip(GalrotixTheme.shapes.round12)
                .mirrorBasedOnLocale()
                .size(148.dp),
            imageOptions = remember {
                ImageOptions(
                    alignment = Alignment.BottomEnd,
                    contentScale = ContentScale2.Crop
                )
            }
        )
    }
}

/**
 * Gives a fixed 480dp width only when the screen width minus 32dp is greater than 560. Otherwise
 * it fills the width. For example, 600dp gives 568, which is over 560, so the width is 480dp.
 * 592dp gives exactly 560, which is not over 560, so it uses fillMaxWidth. Because it reads
 * LocalConfiguration, it must be called from a composable.
 */
@Composable
fun Modifier.widthSizeModifier(): Modifier {
    val hasSpaceForBigWidth =
        LocalConfiguration.current.screenWidthDp - 32 > 560
    return if (hasSpaceForBigWidth) {
        this.width(480.dp)
    } else {
        this.fillMaxWidth()
    }
}
