package payment.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.designsystem.extension.UrlImageIcon
import app.theme2.GalrotixTheme as AppTheme2
import navigation.toPx

@Composable
fun RidePaymentBottomScaffold(
    headerContent: @Composable () -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit,
    background: Brush,
    @DrawableRes imageRes: Int,
    imageUrl: String?,
    placeholderRes: Int?,
    modifier: Modifier = Modifier,
    cardHeight: Dp = 88.dp
) {
    // Allocated once and refilled by applyCardPath on each draw, so no new Path is created per
    // frame.
    val path = remember { Path() }

    val topCorner = 24.dp.toPx()
    val bottomRightCorner = 4.dp.toPx()
    val cardHeightPx = cardHeight.toPx()

    // Last measured size, handed to the path builder so it can reuse the path
    val cachedSize = remember { mutableStateOf<Size?>(null) }

    // Read here because the drawBehind lambda is not composable and cannot read composition
    // locals.
    val layoutDirection = LocalLayoutDirection.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind {
                applyCardPath(
                    path = path,
                    height = cardHeightPx,
                    topCorner = topCorner,
                    bottomRightCorner = bottomRightCorner,
                    size = size,
                    cachedSize = cachedSize,
                    layoutDirection = layoutDirection
                )
                drawPath(path, background)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(Modifier.size(AppTheme2.paddings.padding16))
            // Takes the width the fixed parts leave. With the default 88dp image that is full
            // width − 16 − 8 − 88 − 16 = width − 128dp.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = cardHeight),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.size(AppTheme2.paddings.padding16))
                headerContent()
                Spacer(Modifier.size(AppTheme2.paddings.padding14))
            }

            Spacer(Modifier.size(AppTheme2.paddings.padding8))
            Box(
                modifier = Modifier.size(cardHeight),
                contentAlignment = Alignment.TopStart
            ) {
                // Always drawn as the bottom layer. The URL icon or placeholder is drawn over it
                // at the same size.
                Image(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(imageRes),
                    contentDescription = null,
                )
                if (imageUrl != null) {
                    UrlImageIcon(
                        imageUrl,
                        modifier = Modifier.fillMaxSize(),
                    )
                } else {
                    // When imageUrl is null and placeholderRes is null, only the imageRes image
                    // shows.
                    placeholderRes?.let {
                        Image(
                            modifier = Modifier.fillMaxSize(),
                            painter = painterResource(it),
                            contentDescription = null,
                        )
                    }
                }
            }

            Spacer(Modifier.size(AppTheme2.paddings.padding16))
        }
        // Placed below the row, so it does not share the row's height with the image.
        bottomContent()
    }
}
