/*
 * Draws one ride service's price inside a vertically centred row. While the refresh resource is
 * Loading, only a shimmer appears. Otherwise toDisplayPrice turns the UI price into a display
 * price, using two feature flags and localized postfix and free strings. That display price drives
 * the rest: an optional struck-through old price, then a clipped pill whose gradient fill,
 * horizontal padding and shield icon depend on whether an old price exists and whether the price
 * is locked. Test tags are built from serviceKey.
 */
package app.preview3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.designsystem.extension.testTag
import app.theme2.GalrotixTheme
import app.ui.theme.sollafenShapes
import components.price.GalrotixPrice
import components.price.PriceSize
import app.resource.Loading
import app.resource.Resource
import taxi.tap30.passenger.core.compose.R
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles
import unnamed.Shimmer

/**
 * Placeholder with the same footprint as a price, shown while prices refresh.
 */
@Composable
fun PriceShimmer() {
    // The fixed 90 by 20 dp size gives the shimmer its price-sized footprint, and the 120 dp
    // highlight is wider than the block itself.
    Shimmer(
        width = 90.dp,
        height = 20.dp,
        shimmerWidth = 120.dp,
        backgroundColor = GalrotixTheme.colors.surface.primary,
        highlight = GalrotixTheme.colors.surface.secondary,
        shape = sollafenShapes.small
    )
}

@Composable
fun RidePreviewServicePrice(
    servicePrice: RidePreviewServiceUIPrice,
    priceRefreshState: Resource<Unit>,
    serviceKey: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // While the price is refreshing only the shimmer is shown inside the row.
        if (priceRefreshState is Loading) {
            PriceShimmer()
            // Row's content lambda is inline, so this return leaves RidePreviewServicePrice
            // itself. While Loading, the flags, strings and price pill are neither read nor drawn.
            return
        }

        // The two flag values are read on every composition and are only forwarded to
        // toDisplayPrice, which uses them with the strings below to build displayPrice.
        val isRidePreviewHezarEnabled = FeatureToggles.isFeatureEnabled(FeatureToggle.TorvaVexHezar)
        val isPriceLockEnabled = FeatureToggles.isFeatureEnabled(FeatureToggle.EvvoDex)
        // The strings are resolved here, during composition, and handed to toDisplayPrice as plain
        // values.
        val tomanPostfix = stringResource(id = R.string.toman_price_postfix)
        val hezarPostfix = stringResource(id = R.string.hezar_price_postfix)
        val millionPostfix = stringResource(id = R.string.milion_price_postfix)
        val free = stringResource(id = R.string.free)

        val displayPrice = servicePrice.toDisplayPrice(
            isRidePreviewHezarEnabled = isRidePreviewHezarEnabled,
            isPriceLockEnabled = isPriceLockEnabled,
            tomanPostfix = tomanPostfix,
            hezarPostfix = hezarPostfix,
            millionPostfix = millionPostfix,
            freeText = free
        )

        // Present only when there is a discount and a known total; shown struck through before the
        // current price.
        displayPrice.oldPrice?.let { oldPrice ->
            Text(
                text = oldPrice,
                modifier = Modifier.testTag("${serviceKey}_OLD_PRICE"),
                color = GalrotixTheme.colors.content.disable,
                style = GalrotixTheme.typography.label.large.copy(
                    textDecoration = TextDecoration.LineThrough
                )
            )
            // The 6.dp gap exists only when an old price was drawn, so an undiscounted price
            // starts flush with the row.
            Spacer(modifier = Modifier.width(6.dp))
        }

        // These colors are read outside remember so they can serve as its keys.
        val primaryColor = GalrotixTheme.colors.surface.primary
        val positiveLightColor = GalrotixTheme.colors.surface.positiveLight
        // Keyed on the lock flag and both theme colors, so the brush is rebuilt when any of them
        // changes.
        val priceBackground = remember(displayPrice.isPriceLock, primaryColor, positiveLightColor) {
            // For a locked price, the gradient runs from the primary surface to a fixed literal
            // color and ignores positiveLightColor.
            if (displayPrice.isPriceLock) {
                Brush.horizontalGradient(
                    colors = listOf(
                        primaryColor,
                        Color(0xFFFFE2E2)
                    )
                )
            } else {
                // For an unlocked price, the gradient ends in the theme's positive light surface.
                Brush.horizontalGradient(
                    colors = listOf(
                        primaryColor,
                        positiveLightColor
                    )
                )
            }
        }
        // Narrower padding when locked, since the shield icon already sits inside the pill.
        val priceHorizontalPadding = if (displayPrice.isPriceLock) {
            GalrotixTheme.paddings.padding6
        } else {
            GalrotixTheme.paddings.padding12
        }

        // Test tags carry the service key so each service's price stays distinct in tests.
        Row(
            modifier = Modifier
                .testTag("${serviceKey}_PRICE")
                .clip(GalrotixTheme.shapes.pill)
                .then(
                    if (displayPrice.oldPrice != null) {
                        // The brush is painted only when an old price exists. A locked price
                        // without a discount keeps the shield and the narrow padding but gets no
                        // fill.
                        Modifier.background(priceBackground)
                    } else {
                        Modifier
                    }
                )
                .padding(horizontal = priceHorizontalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The shield appears for any locked price, whether or not a discount is shown.
            if (displayPrice.isPriceLock) {
                // Decorative, so no content description; the unspecified tint keeps the drawable's
                // own colors.
                Icon(
                    painter = painterResource(R.drawable.ic_price_lock_shield),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Color.Unspecified
                )
                // size sets both dimensions, but inside a Row only its 3.dp width separates the
                // shield from the price.
                Spacer(modifier = Modifier.size(3.dp))
            }
            // Price and currency come from displayPrice, so GalrotixPrice renders the formatted
            // values chosen above, not servicePrice's raw fields.
            GalrotixPrice(
                price = displayPrice.price,
                currency = displayPrice.currency,
                size = PriceSize.SmallMedium
            )
        }
    }
}
