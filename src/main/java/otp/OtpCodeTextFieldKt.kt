/*
 * Shows a one-time code as a row of fixed slots drawn over a numeric text field. OtpCodeTextField
 * forwards to PinView, which filters each edit and reports accepted text through the callback. The
 * caller owns the value and must pass the new text back in before the slots change.
 */
package otp

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.android.ext.toLocaleDigits
import app.ui.theme.invalid
import app.ui.theme.mediumTitle
import app.ui.theme.subTitle

@Composable
fun OtpCodeTextField(
    otpValue: String,
    onOtpTextChange: (String) -> Unit,
    modifier: Modifier = Modifier
) = PinView(
    otpValue,
    onOtpTextChange,
    modifier
)

@Composable
fun PinView(
    otpText: String,
    onOtpTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxLength: Int = 6
) {
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number
    )
    BasicTextField(
        value = otpText,
        onValueChange = {
            if (it.length <= maxLength && TextUtils.isDigitsOnly(it)) {
                onOtpTextChange(it.toLocaleDigits())
            }
        },
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        // The digits are drawn here in place of the inner text field.
        decorationBox = {
            Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                // For otpText "12" and maxLength 6, slots 0 and 1 show 1 and 2 in the subTitle
                // color, and slots 2 to 5 show the placeholder in the invalid color.
                repeat(maxLength) {
                    val char = otpText.getOrNull(it)
                    if (char == null) {
                        DigitText('\u2014', MaterialTheme.colors.invalid)
                    } else {
                        DigitText(char, MaterialTheme.colors.subTitle)
                    }
                    // The spacer follows every slot, the last one included.
                    Spacer(Modifier.width(8.dp))
                }
            }
        }
    )
}

@Composable
private fun DigitText(char: Char, color: Color) {
    // The fixed width keeps every slot the same size whatever the glyph.
    Text(
        text = char.toString(),
        modifier = Modifier.width(12.dp),
        color = color,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.mediumTitle
    )
}

@Composable
fun PinViewPreview() {
    // Fills all six slots, while the next preview shows only placeholders.
    PinView("123456", {}, Modifier)
}

@Composable
fun PinViewPreview2() {
    PinView("", {}, Modifier)
}
