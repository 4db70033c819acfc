/*
 * Renders a price block as a column: a top row holds the formatted price and an optional badge,
 * and a bottom row, 2dp below it, holds an optional localized period and an optional info icon.
 * The raw price string goes through insertNumberSeparator before GalrotixPrice draws it with the
 * currency and size. A range string is split so that each bound is formatted on its own. The icon
 * reacts to taps only when a callback is supplied.
 */
package components.price

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.designsystem.extension.conditional
import app.designsystem.extension.insertNumberSeparator
import app.designsystem.extension.localized
import app.designsystem.extension.setTagIfNotNull
import app.ui.badge.BadgeContent
import app.ui.badge.GalrotixBadge

@Composable
fun PriceStatus(
    price: String,
    currency: String,
    period: String?,
    hasInfo: Boolean,
    modifier: Modifier = Modifier,
    size: PriceSize = PriceSize.Small,
    prefix: String? = null,
    tag: String? = null,
    badge: BadgeContent? = null,
    onClick: (() -> Unit)? = null,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A price range ("min - max") gets separators on each bound
        val pricePlaceHolder = if (price.contains(" - ")) {
            // The contains check above guarantees at least two parts, so index 1 exists; for "1000
            // - 2000" the parts are "1000" and "2000", each formatted and rejoined with " - ".
            val prices = price.split(" - ")
            insertNumberSeparator(number = prices[0]) + " - " + insertNumberSeparator(number = prices[1])
        } else {
            insertNumberSeparator(number = price)
        }
        GalrotixPrice(
            price = pricePlaceHolder,
            currency = currency,
            size = size,
        )
        // A null badge adds nothing, so the price then ends the row with no trailing padding.
        badge?.let { badgeContent ->
            GalrotixBadge(
                badgeContent,
                Modifier.padding(start = GalrotixTheme.paddings.padding8),
                true
            )
        }
    }

    Spacer(modifier = Modifier.height(2.dp)) // Space between price and bottom section
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The tag is attached to the period text rather than the price, so when period is null the
        // tag is not applied anywhere.
        period?.let {
            Text(
                text = it.localized(),
                modifier = Modifier.setTagIfNotNull(tag),
                color = GalrotixTheme.colors.content.tertiary,
                style = GalrotixTheme.typography.body.small
            )
        }
        // The icon's visibility depends only on hasInfo; with hasInfo true and onClick null,
        // conditional leaves out clickable and the icon is shown but not tappable.
        if (hasInfo) Image(
            modifier = Modifier
                .padding(start = GalrotixTheme.paddings.padding4)
                .size(18.dp)
                .conditional(Modifier.clickable { onClick?.invoke() }, onClick != null),
            colorFilter = ColorFilter.tint(GalrotixTheme.colors.content.primary),
            painter = rememberVectorPainter(image = GalrotixTheme.icons.outlined.circledInfo),
            contentDescription = null
        )
    }
}
