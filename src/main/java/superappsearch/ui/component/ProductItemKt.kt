/*
 * Renders a fixed-size, tappable product card for search results: a square image area, the name,
 * an optional current price and, when the product has a discount, a struck-through original price
 * beside a discount pill. The `available` flag passes from ProductItem into
 * DisabledTintedContainer, the text colours and DiscountRow. An unavailable product therefore
 * keeps its layout but is dimmed and greyed. None of these composables holds state of its own.
 */
package superappsearch.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.badge.Badge
import app.designsystem.extension.UrlImage
import app.search.model2.ProductUiModel
import app.theme2.GalrotixTheme as AppTheme2
import taxi.tap30.passenger.feature.superapp.superappsearch.R

@Composable
fun ProductItem(
    product: ProductUiModel,
    available: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. Clip comes before background and clickable, so the fill and the
    // touch ripple follow the rounded shape. Padding comes last, so the whole 108 by 186 dp card
    // stays tappable while its children are inset.
    Column(
        modifier = modifier
            .height(186.dp)
            .width(108.dp)
            .clip(AppTheme2.shapes.round12)
            .background(AppTheme2.colors.surface.primary)
            .clickable(onClick = onClick)
            .padding(AppTheme2.paddings.padding4),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(AppTheme2.paddings.padding4)
    ) {
        // fillMaxWidth with aspectRatio(1f) makes the image box a square as wide as the card's
        // inner width, which is 108 dp minus padding4 on each side.
        DisabledTintedContainer(
            available = available,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f)
        ) {
            // A null or empty URL skips UrlImage and paints the placeholder drawable directly.
            // Otherwise UrlImage receives the same drawable as its placeholder argument.
            if (!product.imageUrl.isNullOrEmpty()) {
                UrlImage(
                    url = product.imageUrl,
                    modifier = Modifier.fillMaxSize(),
                    contentDescription = product.name,
                    placeholder = R.drawable.placeholder
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.placeholder),
                    contentDescription = product.name,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        // The name stays on one centred line and is ellipsized when too long. When unavailable, it
        // switches to the disabled content colour.
        Text(
            text = product.name,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme2.typography.label.xSmall.copy(
                color = if (available) AppTheme2.colors.content.primary else AppTheme2.colors.content.disable
            )
        )

        // When currentPrice is null, no Text is emitted, so the spacedBy gap for it disappears
        // too.
        product.currentPrice?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme2.typography.body.xSmall.copy(
                    color = if (available) AppTheme2.colors.content.primary else AppTheme2.colors.content.disable
                )
            )
        }

        // Only hasDiscount decides whether the row appears. A null originalPrice or discountRatio
        // becomes an empty string rather than hiding the row.
        if (product.hasDiscount) {
            DiscountRow(
                originalPrice = product.originalPrice.orEmpty(),
                discountRatio = product.discountRatio.orEmpty(),
                available = available,
            )
        }
    }
}

@Composable
fun DisabledTintedContainer(
    available: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The clip sits on the Box, so the content and the overlay share the round8 corners.
    Box(modifier = modifier.clip(AppTheme2.shapes.round8)) {
        content()
        // Dims the content when the product is unavailable
        if (!available) {
            // The overlay is composed after content so it draws on top. matchParentSize sizes it
            // to the Box without changing how the Box itself is measured.
            Box(modifier = Modifier.matchParentSize().background(Color.Black.copy(alpha = 0.5f)))
        }
    }
}

@Composable
fun DiscountRow(
    originalPrice: String,
    discountRatio: String,
    available: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The original price is always shown in the disabled colour with a strike-through, whether
        // or not the product is available.
        Text(
            text = originalPrice,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme2.typography.label.xxSmall.copy(
                color = AppTheme2.colors.content.disable,
                textDecoration = TextDecoration.LineThrough
            )
        )
        Spacer(Modifier.size(AppTheme2.paddings.padding4))
        // Only the pill's colours depend on availability. It uses the positive surface with
        // onPositive content when available, and the disabled surface with tertiary content
        // otherwise.
        Badge(
            Badge.Pill(
                text = discountRatio,
                backgroundColor = if (available) AppTheme2.colors.surface.positive else AppTheme2.colors.surface.disable,
                contentColor = if (available) AppTheme2.colors.content.onPositive else AppTheme2.colors.content.tertiary
            )
        )
    }
}
