/*
 * Builds an AnnotatedString for a price. The price is converted with toLocaleDigits(true) and
 * combined with the toman string resource by appendReplacedString, using a span style built from
 * the given color, font size and weight.
 */
package ridepreview.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.android.ext.toLocaleDigits
import compose.extension.appendReplacedString
import taxi.tap30.passenger.feature.ridepreview.R

@Composable
fun BuildAnnotatedString(
    price: Long,
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight
): AnnotatedString {
    return buildAnnotatedString {
        // stringResource is itself composable, so this function can only be called during
        // composition.
        val tomanText = stringResource(R.string.toman)
        val priceString = price.toLocaleDigits(true)
        appendReplacedString(
            tomanText,
            priceString,
            SpanStyle(
                color = color,
                fontSize = fontSize,
                fontWeight = fontWeight
            )
        )
    }
}
