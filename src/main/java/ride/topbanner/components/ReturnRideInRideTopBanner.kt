/*
 * Draws the incentive banner for a ride offer mode. It has the same rounded, shadowed 56dp card
 * layout as the collapsed banner, but shows localized display text. Both the background brush and
 * the bundled drawable are chosen from banner.displayText.type by two separate helpers. Test tags
 * on the text and image let UI tests find them.
 */
package ride.topbanner.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.extension.advancedShadow
import app.designsystem.extension.localized
import app.designsystem.extension.testTag
import app.incentive.model.RideOfferMode
import app.theme2.GalrotixTheme
import ride.topbanner.InRideTopBannerType
import taxi.tap30.passenger.feature.ride.R

@Composable
fun ReturnRideInRideTopBanner(
    banner: InRideTopBannerType.IncentiveBannerType,
    modifier: Modifier = Modifier
) {
    // The modifier order matters here just as in the collapsed banner. The background takes a
    // Brush, so it can be either a theme gradient or a fixed gradient, and the clip keeps it
    // inside the rounded shape.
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
            .background(brush = getBackground(banner.displayText.type))
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The weight lets the text shrink to fit beside the 100dp image. A long text stays on one
        // line and ends with an ellipsis.
        Text(
            text = banner.displayText.text.localized(),
            modifier = Modifier
                .padding(
                    start = GalrotixTheme.paddings.padding16
                )
                .weight(1f)
                .testTag("IncentiveGallaRoBannerText"),
            style = GalrotixTheme.typography.headline.xSmall,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // contentDescription is null, so accessibility services treat the image as decorative.
        // fillMaxHeight stretches it to the card's 56dp height.
        Image(
            painter = painterResource(getImageRes(banner.displayText.type)),
            contentDescription = null,
            modifier = Modifier
                .width(100.dp)
                .fillMaxHeight()
                .testTag("IncentiveGallaRoBannerImage")
        )
    }
}

/**
 * Marked composable because it reads GalrotixTheme colors. ReturnRide gets the theme's gold gradient;
 * any other mode gets a fixed two-color gradient, diagonal from top-left by default.
 */
@Composable
private fun getBackground(type: RideOfferMode): Brush = when (type) {
    // Only this branch reads the theme. The else branch builds a new brush on each call.
    RideOfferMode.EvraLio -> GalrotixTheme.colors.surfaceGradient.gold
    else -> Brush.linearGradient(
        colors = listOf(
            Color(0xFFEFE7FF),
            Color(0xFFD0ECFF)
        )
    )
}

/**
 * This is a plain function, not a composable, and returns a drawable resource id. Its when
 * branches must stay paired with getBackground's so each mode gets a matching image and
 * background.
 */
private fun getImageRes(type: RideOfferMode) = when (type) {
    // EvraLio is the only mode with its own drawable. Every other mode falls back to the shared
    // b2b image.
    RideOfferMode.EvraLio -> R.drawable.ic_return_ride_in_ride_top_banner
    else -> R.drawable.b2b_banner_image
}
