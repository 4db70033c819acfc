/*
 * Draws a bottom panel for a ride request that is either still searching for a driver or has found
 * none, based only on the SollaNiaInfo passed in. SollaNia overlays two children in one Box: the
 * progress header at the top, shown only while searching, and a card column at the bottom. The
 * card comes from FindingContent, which stacks Address rows, DotSeparator dots and a formatted
 * price. No state is kept here, so each recomposition rebuilds the panel from the info object.
 */
package app.sollania.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.android.ext.toLocaleDigits
import app.compose.component.Circle
import app.ui.theme.backgroundSecondary
import app.ui.theme.boldBottomSheetTitle
import app.ui.theme.buttonBorder
import app.ui.theme.information
import app.ui.theme.inputError
import app.ui.theme.inverse
import app.ui.theme.mediumTitle
import app.ui.theme.progressBar
import app.ui.theme.separator
import app.ui.theme.textInputPlaceholder
import compose.extension.animate
import compose.extension.appendReplacedString
import app.designsystem.extension.touchable
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.SollaNiaInfo

@Composable
fun SollaNia(sollaNiaInfo: SollaNiaInfo, modifier: Modifier = Modifier) {
    // Clipping the Box to 32dp top corners gives the progress bar and the card the same rounded
    // top edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(32.dp, 32.dp, 0.dp, 0.dp)),
        contentAlignment = Alignment.TopStart
    ) {

        // FindingProgressContent emits its bar, text column and spacer straight into this Box. The
        // TopCenter modifier reaches the bar and the column but not the spacer.
        if (!sollaNiaInfo.driverNotFound) {
            FindingProgressContent(
                sollaNiaInfo.progress,
                sollaNiaInfo.description,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }

        // Box children overlap, so this bottom-aligned card is drawn after the progress header and
        // covers it wherever the two meet.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .wrapContentHeight()
                .background(
                    MaterialTheme.colors.background,
                    RoundedCornerShape(32.dp, 32.dp, 0.dp, 0.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When no driver was found the progress header is skipped, and this red heading sits
            // inside the card column instead.
            if (sollaNiaInfo.driverNotFound) {
                Spacer(Modifier.size(12.dp))
                Text(
                    stringResource(R.string.driver_not_found),
                    color = MaterialTheme.colors.inputError,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = MaterialTheme.typography.boldBottomSheetTitle
                )
                Spacer(Modifier.size(8.dp))
            }

            // FindingContent reads driverNotFound again to set its own vertical padding.
            FindingContent(sollaNiaInfo)
        }

    }
}

/**
 * Shows one icon and address pair on a single line, cut off with an ellipsis when the address is
 * too long.
 */
@Composable
private fun Address(
    @DrawableRes iconRes: Int,
    @StringRes contentDescriptionRes: Int,
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = stringResource(contentDescriptionRes),
            modifier = Modifier.size(24.dp)
        )
        Spacer(Modifier.size(4.dp))
        Text(
            text = text,
            style = MaterialTheme.typography.textInputPlaceholder,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * The row is 24dp wide, the same width as the Address icon, so the dots stay in the icon column.
 */
@Composable
private fun DotSeparator(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.width(24.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Circle(
            color = MaterialTheme.colors.separator,
            modifier = Modifier
                .width(24.dp)
                .size(2.dp)
                .align(Alignment.CenterVertically)
        )
    }
}


@Composable
private fun FindingContent(info: SollaNiaInfo, modifier: Modifier = Modifier) {
    // The first padding is the margin outside the card, and the last padding is inside the grey
    // background. Vertical margin drops to 0 in the not-found case because the heading above
    // already adds spacers.
    Column(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = if (!info.driverNotFound) 16.dp else 0.dp,
            )
            .background(
                color = MaterialTheme.colors.backgroundSecondary,
                shape = RoundedCornerShape(24.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Address(
            R.drawable.origin_address,
            R.string.content_description_ride_summary_origin_address,
            info.originAddress
        )
        // Three dots with 4dp gaps make a vertical dotted line between the origin and destination
        // icons.
        DotSeparator()
        Spacer(Modifier.size(4.dp))
        DotSeparator()
        Spacer(Modifier.size(4.dp))
        DotSeparator()
        Address(
            R.drawable.destination_address,
            R.string.content_description_ride_summary_destination_address,
            info.destinationAddress
        )


        Spacer(Modifier.size(16.dp))

        // The price resource and the locale-digit form of ridePrice go to appendReplacedString
        // with a bold 18sp span, so the number stands out from the surrounding text.
        val price = buildAnnotatedString {
            appendReplacedString(
                stringResource(R.string.peyk_price),
                info.ridePrice.toLocaleDigits(true),
                SpanStyle(
                    MaterialTheme.colors.buttonBorder,
                    18.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        Text(
            price,
            color = MaterialTheme.colors.buttonBorder,
            style = MaterialTheme.typography.mediumTitle,
            modifier = Modifier.padding(horizontal = 8.dp)
        )
    }
}

@Composable
private fun FindingProgressContent(
    progress: Float,
    description: String,
    modifier: Modifier = Modifier
) {
    // Each new progress value animates over a 1000ms tween instead of jumping. The bar is 100dp
    // tall so the text column can overlay it.
    LinearProgressIndicator(
        progress = animate(progress, tween(1000)),
        color = MaterialTheme.colors.progressBar,
        backgroundColor = MaterialTheme.colors.information,
        modifier = modifier
            .touchable {}
            .fillMaxWidth()
            .height(100.dp)
    )
    // This column reuses the caller's modifier, so it also gets TopCenter alignment in the Box and
    // is drawn over the bar in the inverse color.
    Column(
        modifier = modifier
            .padding(horizontal = 24.dp, vertical = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.finding_driver),
            color = MaterialTheme.colors.inverse,
            style = MaterialTheme.typography.h1,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.size(4.dp))
        Text(
            text = description,
            color = MaterialTheme.colors.inverse,
            style = MaterialTheme.typography.subtitle1,
            modifier = Modifier.fillMaxWidth()
        )

    }
    // This spacer has no alignment, so it sits at the Box's top start. It keeps the Box at least
    // 250dp tall while searching, which leaves room for the header above the bottom-aligned card.
    Spacer(Modifier.size(250.dp))

}
