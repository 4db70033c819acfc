/*
 * Draws a clickable promo card in Compose, 108dp wide with a height set by the caller: an image on
 * top, then an optional title and an optional price. PromoItem builds the card and passes data to
 * ImageSection and InfoSection. InfoSection gives TitleSection and PriceSection a shared centering
 * modifier. A tap runs the caller's callback and then opens the item's cta link if there is one.
 * Price strings go through formatPrice before they are shown.
 */
package app.promo.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.android.ext.toLocaleDigits
import app.badge.Badge
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.NetworkImage
import app.designsystem.extension.mergeSemantics
import app.theme2.GalrotixTheme
import app.view.util.openUrl
import promo.ui.PromoInfo
import promo.ui.PromoItemUiModel
import promo.ui.PromoPrice
import taxi.tap30.passenger.feature.superapp.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Built once at top level, so every card's image uses the same 300x300 request size and Fit
 * scaling.
 */
private val defaultImageOptions =
    ImageOptions(requestSize = IntSize(300, 300), contentScale = ContentScale2.Fit)

@Composable
fun PriceSection(modifier: Modifier, price: PromoPrice) {
    // Keyed on price.original, so the formatting runs again only when that string changes. For
    // example, "125000" becomes "125,000" before its digits are localized.
    val formattedPrice = remember(price.original) { price.original.formatPrice() }
    Column {
        Text(
            modifier = modifier
                .fillMaxWidth()
                .testTag("PROMO_ITEM_PRICE"),
            text = stringResource(id = R.string.price_with_currency, formattedPrice),
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.body.xSmall,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The discount row appears only when a discount exists. Inside it, the struck-through old
        // price is optional, but the badge is always drawn.
        price.discount?.let { discount ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null description stays null here, so no struck-through text is drawn. The
                // spacer and badge below still appear.
                val formattedDescription = remember(discount.description) {
                    discount.description?.formatPrice()
                }
                formattedDescription?.let {
                    Text(
                        text = it,
                        modifier = Modifier.testTag("PROMO_ITEM_PRICE_DISCOUNT"),
                        color = GalrotixTheme.colors.content.disable,
                        style = GalrotixTheme.typography.label.xxSmall.copy(textDecoration = TextDecoration.LineThrough),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(modifier = Modifier.size(4.dp))
                Badge(
                    type = Badge.Pill(
                        text = discount.title,
                        backgroundColor = GalrotixTheme.colors.surface.positive,
                        contentColor = GalrotixTheme.colors.content.onPositive
                    )
                )
            }
        }
    }
}

/**
 * Modifier order matters here. The clip comes before the background, so the fill follows the
 * rounded shape. The clickable comes before the padding, so the 4dp padded edge also responds to
 * taps.
 */
@Composable
fun PromoItem(
    item: PromoItemUiModel,
    height: Dp,
    itemClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read during composition because the click lambda runs later, outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .mergeSemantics()
            .width(108.dp)
            .height(height)
            .clip(GalrotixTheme.shapes.round16)
            .background(GalrotixTheme.colors.surface.primary)
            .clickable { onPromoClicked(itemClicked, item, context) }
            .padding(4.dp)
    ) {
        // The 100dp image fits the card exactly: 108dp minus 4dp padding on each side leaves
        // 100dp.
        ImageSection(item.imageUrl)
        InfoSection(item.info)
    }
}

@Composable
private fun ImageSection(imageUrl: String) {
    NetworkImage(
        modifier = Modifier
            .size(100.dp)
            .clip(GalrotixTheme.shapes.round12)
            .testTag("PROMO_ITEM_IMAGE"),
        model = imageUrl,
        placeholderId = R.drawable.placeholder,
        imageOptions = remember { defaultImageOptions }
    )
}

@Composable
private fun InfoSection(info: PromoInfo) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The Column aligns children to Start, and this per-child modifier overrides that to
        // center them. It can only be built inside ColumnScope, which is why it is created here.
        val rowModifier = Modifier.align(Alignment.CenterHorizontally)
        TitleSection(rowModifier, info.title)
        info.price?.let { price -> PriceSection(rowModifier, price) }
    }
}

/**
 * The caller's callback always runs first. The URL is opened only when cta is non-null.
 */
private fun onPromoClicked(
    itemClicked: () -> Unit,
    item: PromoItemUiModel,
    context: Context
) {
    itemClicked()
    item.cta?.let { openUrl(context, it) }
}

@Composable
private fun TitleSection(
    modifier: Modifier,
    title: String?
) {
    // With a null title nothing is emitted, not even an empty Box, so the Column's 2dp spacing is
    // not used for it.
    title?.let { promoTitle ->
        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier.fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.testTag("PROMO_ITEM_TITLE"),
                text = promoTitle,
                color = GalrotixTheme.colors.content.primary,
                style = GalrotixTheme.typography.label.xSmall,
                maxLines = 1,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

// Groups the digits of a numeric string and converts them to localized digits; other strings are returned as is.
private fun String.formatPrice(): String {
    // Only strings that parse as Int are grouped. Decimals, strings with separators, and values
    // past Int range come back unchanged. Locale.US fixes the grouping separator to a comma, so
    // "1234567" becomes "1,234,567" before digit conversion.
    toIntOrNull()?.let {
        val formatter = NumberFormat.getInstance(Locale.US)
        val formattedNumber = formatter.format(it)
        // If the conversion returns null, the original ungrouped string is returned rather than
        // the grouped one.
        return formattedNumber.toLocaleDigits() ?: this
    }
    return this
}
