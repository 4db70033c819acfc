/*
 * Shows an editable price as a numeric text field followed by a currency label in one row. The
 * composable measures the amount and currency text, then derives a width for each and caps the
 * field to the space the label leaves. Each edit is parsed into a Long and sent to onValueChange.
 * The caller owns the value, and the field only shows whatever value it is passed back.
 */
package wallet.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.android.ext.toEnglishDigits
import app.compose.layout.WithLtr
import compose.extension.localized
import compose.extension.priceFormat
import compose.extension.toDp

@Composable
fun PriceField(
    value: Long,
    onValueChange: (Long) -> Unit,
    priceStyle: TextStyle,
    currencyStyle: TextStyle,
    currency: String,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        val textMeasurer = rememberTextMeasurer()
        // The width is measured from this string, but the field itself displays value.toString()
        // through the priceFormat transformation.
        val priceString = value.localized(reversed = true)
        val amountSize = remember(priceString, priceStyle) {
            textMeasurer.measure(priceString, priceStyle).size
        }
        // The extra 2.dp is slack added to the measured text width.
        val priceWidth = amountSize.width.toDp() + 2.dp
        val currencySize = remember(currency, currencyStyle) {
            textMeasurer.measure(currency, currencyStyle).size
        }
        val currencyWidth = currencySize.width.toDp() + 10.dp
        // For example, with a maxWidth of 200dp and a currencyWidth of 60dp, the field may take at
        // most 140dp.
        val rowWidth = remember(maxWidth, currencyWidth) {
            maxWidth - currencyWidth
        }
        // When the currency is wider than the box, the difference is negative, so it is clamped to
        // zero.
        val finalWidth = if (rowWidth < 0.dp) 0.dp else rowWidth

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            WithLtr {
                BasicTextField(
                    value = value.toString(),
                    onValueChange = {
                        var textInt: String? = it.toEnglishDigits()

                        if (textInt.isNullOrEmpty()) {
                            // Cleared or null text becomes 0L through the elvis operator below, as
                            // does text that is not a number or does not fit in a Long.
                            textInt = null
                        } else if (value == 0L) {
                            // The field already shows "0", so drop that zero from the typed text
                            textInt = if (textInt.last() == '0') {
                                // With "0" shown, typing 5 before the zero gives "50", and
                                // dropping the last character leaves "5". Typing "0" gives "00",
                                // which becomes "0".
                                textInt.dropLast(1)
                            } else {
                                // Typing 5 after the zero gives "05", and dropping the first
                                // character leaves "5".
                                textInt.drop(1)
                            }
                        }

                        onValueChange(textInt?.toLongOrNull() ?: 0L)
                    },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .widthIn(max = finalWidth)
                        .width(priceWidth),
                    singleLine = true,
                    maxLines = 1,
                    textStyle = priceStyle.copy(textAlign = TextAlign.Center),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    visualTransformation = VisualTransformation.priceFormat(),
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.width(priceWidth),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The decoration box keeps the inner text field at priceWidth,
                            // anchored to the top start.
                            innerTextField()
                        }
                    }
                )
            }

            // The label width includes the 10.dp added to the measured currency width, and the
            // horizontal padding sits inside that width.
            Text(
                modifier = Modifier
                    .width(currencyWidth)
                    .padding(horizontal = 4.dp),
                text = currency,
                style = currencyStyle
            )
        }
    }
}
