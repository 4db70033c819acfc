package compose.extension

import androidx.compose.runtime.Composable

/**
 * An amount in the UI language's digits. A toman amount gets thousands separators (for example
 * 68000 becomes "68,000" in English); any other number is only localized.
 */
@Composable
fun localized(number: Number, isTomanCurrency: Boolean): String =
    number.localized(reversed = isTomanCurrency)
