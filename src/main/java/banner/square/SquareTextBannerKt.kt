/*
 * Draws a 120dp-tall banner card from a Banner2.TextBanner, with an optional title and description
 * at the top and a bottom row below them. The bottom row holds an optional pill button at the
 * start and a 64dp network image pushed to the bottom end. Every color comes from a string passed
 * through Color.parse. The card and the pill both call the same onClick, and each is enabled only
 * when banner.clickable is true.
 */
package banner.square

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
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.NetworkImage
import app.designsystem.extension.mirrorBasedOnLocale
import app.theme2.GalrotixTheme
import app.designsystem.extension.parse
import superapp.banners.Banner2
import taxi.tap30.passenger.feature.superapp.R

/**
 * titleMaxLines and descriptionMaxLines cap each text before it is cut off with an ellipsis.
 */
@Composable
fun SquareTextBanner(
    banner: Banner2.TextBanner,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = 2,
    descriptionMaxLines: Int = 2,
) {
    // One padding value sets the start, end and top insets of the text block and the start inset
    // of the pill, so the pill lines up with the text edge.
    val padding = GalrotixTheme.paddings.padding12
    val bodyTextStyle = GalrotixTheme.typography.body.xSmall


    // With banner.clickable false, the card keeps its background but ignores taps.
    Column(
        modifier = modifier
            .height(120.dp)
            .clickable(enabled = banner.clickable, onClick = onClick)
            .background(color = banner.getBackgroundColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {

        Column(
            modifier = Modifier
                .padding(
                    start = padding,
                    end = padding,
                    top = padding
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // A null title or description is left out entirely, so the block can shrink to
            // nothing.
            banner.title?.let { title ->
                Text(
                    text = title.value,
                    color = Color.parse(title.color),
                    style = GalrotixTheme.typography.headline.xSmall,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start,
                    maxLines = titleMaxLines
                )
            }

            // weight(1f, fill = false) lets the description take only the height left under the
            // title, shrinking there instead of forcing the block taller; maxLines still caps it.
            banner.description?.let { description ->
                Text(
                    text = description.value,
                    modifier = Modifier.weight(1f, fill = false),
                    color = Color.parse(description.color),
                    style = bodyTextStyle,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start,
                    softWrap = true,
                    maxLines = descriptionMaxLines
                )
            }
        }

        // weight(1f) gives this row whatever height the text block leaves of the 120dp. If the
        // text takes 70dp, the row gets 50dp, and the 64dp image is held to that.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The pill has its own clickable, clipped to round16 so its press feedback stays
            // inside the rounded shape. A tap on it calls the same onClick as the card.
            banner.button?.let { button ->
                Row(
                    modifier = Modifier
                        .padding(
                            start = padding,
                            top = 8.dp
                        )
                        .background(
                            color = Color.parse(button.backgroundColor),
                            shape = GalrotixTheme.shapes.round16
                        )
                        .clip(GalrotixTheme.shapes.round16)
                        .clickable(enabled = banner.clickable, onClick = onClick)
                        .padding(horizontal = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = button.title,
                        modifier = Modifier
                            .padding(
                                start = 4.dp,
                                top = 3.dp,
                                bottom = 4.dp,
                            ),
                        color = Color.parse(button.titleColor),
                        style = GalrotixTheme.typography.label.small
                    )

                    // Adds a fixed 6dp gap between the button title and the arrow.
                    Spacer(modifier = Modifier.size(6.dp))

                    // The icon's contentDescription reuses the button title, and its tint matches
                    // the title color.
                    Icon(
                        painter = painterResource(id = R.drawable.arrow_forward_24px),
                        contentDescription = button.title,
                        tint = Color.parse(button.titleColor),
                        modifier = Modifier.mirrorBasedOnLocale()
                    )
                }
            }

            // This weighted spacer fills the free width, so the image sits at the end even when
            // there is no button.
            Spacer(modifier = Modifier.weight(1f))

            // remember keeps the same ImageOptions instance across recompositions instead of
            // building a new one each time.
            val imageOptions = remember {
                ImageOptions(
                    alignment = Alignment.BottomEnd,
                    contentScale = ContentScale2.Fit
                )
            }

            // align(Alignment.Bottom) overrides the row's Top alignment for the image alone, so it
            // sits on the card's bottom edge.
            NetworkImage(
                model = banner.image,
                modifier = Modifier
                    .size(64.dp)
                    .mirrorBasedOnLocale()
                    .align(Alignment.Bottom),
                imageOptions = imageOptions
            )
        }
    }
}
