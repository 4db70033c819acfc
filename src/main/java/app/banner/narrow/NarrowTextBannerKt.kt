/*
 * Renders a clickable text banner with a title, a description with an optional trailing arrow
 * icon, and a network image on the end side. The text column reports its measured height into a
 * saved nullable state. That state then sizes the image as a square. The image is left out until
 * the first measurement arrives, so it appears one recomposition after the text.
 */
package app.banner.narrow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.NetworkImage
import app.designsystem.extension.mirrorBasedOnLocale
import app.theme2.GalrotixTheme
import app.designsystem.extension.parse
import superapp.banners.Banner2 as Banner
import taxi.tap30.passenger.feature.superapp.R

/**
 * Clicks are ignored when banner.clickable is false, and the background comes from the banner
 * itself.
 */
@Composable
fun NarrowTextBanner(
    banner: Banner.TextBanner,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = 2,
    descriptionMaxLines: Int = 2
) {
    val padding = GalrotixTheme.paddings.padding12
    val textStyle = GalrotixTheme.typography.body.xSmall
    val density = LocalDensity.current
    // Measured height of the text column; the image is sized to match it.
    val width = rememberSaveable(banner.id) { createState() }
    Row(
        modifier = modifier.clickable(
            onClick = onClick,
            enabled = banner.clickable
        ).background(banner.getBackgroundColor()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // onSizeChanged comes before padding, so the reported height includes the top and bottom
        // padding12. weight(1f) gives the column whatever width the image leaves.
        Column(
            modifier = Modifier
                .weight(1f)
                .onSizeChanged { width.updateWidth(it) }
                .padding(start = padding, top = padding, end = 0.dp, bottom = padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            banner.title?.let {
                Text(
                    text = it.value,
                    color = Color.parse(it.color),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = titleMaxLines,
                    style = GalrotixTheme.typography.headline.xSmall
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The spacer and arrow icon sit inside this block, so a banner with a button but
                // no description shows no icon.
                banner.description?.let {
                    // weight(1f, false) caps the text at the row's remaining width without
                    // stretching it, so the icon stays right after short text.
                    Text(
                        text = it.value,
                        modifier = Modifier.weight(1f, false),
                        color = Color.parse(it.color),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = descriptionMaxLines,
                        style = textStyle
                    )
                    banner.button?.let {
                        Spacer(Modifier.width(4.dp))
                    }

                    banner.button?.let {
                        Icon(
                            painter = painterResource(R.drawable.left_circle),
                            contentDescription = it.title,
                            modifier = Modifier.size(16.dp).mirrorBasedOnLocale().align(Alignment.Bottom),
                            tint = banner.title?.color?.let { color -> Color.parse(color) }
                                ?: GalrotixTheme.colors.content.primary
                        )
                        Spacer(Modifier.width(10.dp))
                    }
                }
            }
        }

        // Worked example: a measured height of 96 px at density 2 gives a 48.dp square image. When
        // the image appears it narrows the column, which may rewrap the text and report a new
        // height.
        width.getWidth()?.let { width ->
            NetworkImage(
                model = banner.image,
                modifier = Modifier.size(with(density) { width.toDp() }).mirrorBasedOnLocale(),
                imageOptions = remember {
                    ImageOptions(alignment = Alignment.BottomEnd, contentScale = ContentScale2.Fit)
                }
            )
        }

    }
}

private fun createState() = mutableStateOf<Int?>(null)

private fun MutableState<Int?>.updateWidth(size: IntSize) {
    // Because size.height is never null, this writes only when the stored value differs. A stored
    // null or 100 with a new height of 120 writes 120, while 120 with 120 leaves the state
    // untouched.
    if (getWidth() == null || getWidth() != size.height) {
        setWidth(size.height)
    }
}

private fun MutableState<Int?>.getWidth() = value

private fun MutableState<Int?>.setWidth(width: Int?) {
    value = width
}
