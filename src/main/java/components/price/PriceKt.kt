package components.price

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.extension.localized
import app.designsystem.extension.mergeSemantics
import app.designsystem.extension.removeNumberSeparators
import app.designsystem.extension.resetSemantics
import app.designsystem.extension.setTagIfNotNull

/**
 * A composable function that displays a price with a specific style and size, including both the number and currency text.
 *
 * This component presents the price in a horizontally arranged `Row`, with the number displayed in one text style and
 * the currency in another. It allows customization of the size and style of the number and currency text,
 * as well as the overall component modifier.
 *
 * @param price The amount value to be displayed (e.g., "10,000").
 * @param currency The currency symbol or abbreviation; not shown when empty.
 * @param size The [PriceSize] defining the text styles to be used for the number and the currency.
 * @param modifier Optional [Modifier] to be applied to the component.
 * @param type The [PriceType] defining the style of the price.
 * @param tag The tag applied to the price number.
 */
@Composable
fun GalrotixPrice(
    price: String,
    currency: String,
    size: PriceSize,
    modifier: Modifier = Modifier,
    type: PriceType = PriceType.Default(),
    tag: String = "PRICE"
) {
    // Merging semantics lets accessibility services read the number and currency as one element.
    Row(
        modifier = modifier.mergeSemantics(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The displayed text is the localized price inside the type's format string. Its semantics
        // are replaced with the price minus separators, so "10,000" is exposed without the comma
        // instead of the formatted string.
        Text(
            text = stringResource(type.priceResource, price.localized()),
            style = size.digitsTextStyle,
            modifier = Modifier
                .setTagIfNotNull(tag)
                .resetSemantics(price.removeNumberSeparators()),
            color = type.getColor(),
            textDecoration = type.textDecoration()
        )

        // This 4dp gap is added even when the currency is empty, so the row always ends with the
        // spacer.
        Spacer(Modifier.width(4.dp))

        // An empty currency adds no text.
        if (currency.isNotEmpty())
            Text(
                text = currency,
                style = size.currencyTextStyle,
                color = type.getColor(),
            )
    }
}
