/*
 * Models a remaining distance as either whole meters or fractional kilometers, and renders it
 * inside Compose. It renders either as one localized sentence, or as a two-span annotated string
 * whose number uses the medium headline style and whose unit uses the small headline style. Each
 * subtype also exposes the number and the unit separately. Kilometers shapes its number through
 * extractValueForPresentation, which drops the fraction for whole values and swaps the decimal
 * point otherwise. getValueAsString skips that shaping and returns the raw number text.
 */
package app.tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import resources.BellazaUnitStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme

sealed class DistanceUiState(){
    @Composable
    abstract fun asAnnotatedString(): AnnotatedString

    @Composable
    abstract fun asString(): String

    /**
     * Number and unit are exposed separately so a caller can lay them out itself instead of using
     * the prebuilt forms.
     */
    @Composable
    @ReadOnlyComposable
    abstract fun getValueAsString(): String

    @Composable
    @ReadOnlyComposable
    abstract fun getUnitAsString(): String
    /**
     * Holds a whole number of meters, so the printed number never carries a decimal separator.
     */
    data class Meters(val value: Int): DistanceUiState() {

        @Composable
        override fun asAnnotatedString(): AnnotatedString {
            return buildAnnotatedString{
                withStyle(style = SpanStyle(
                    color = CalbevanTheme.colors.content.primary,
                    fontSize = CalbevanTheme.typography.headline.medium.fontSize,
                    fontFamily = CalbevanTheme.typography.headline.medium.fontFamily,
                    fontWeight = CalbevanTheme.typography.headline.medium.fontWeight
                )) {
                    // The trailing space keeps the number apart from the unit span appended next.
                    append("$value ")
                }

                withStyle(style = SpanStyle(
                    color = CalbevanTheme.colors.content.primary,
                    fontSize = CalbevanTheme.typography.headline.small.fontSize,
                    fontFamily = CalbevanTheme.typography.headline.small.fontFamily,
                    fontWeight = CalbevanTheme.typography.headline.small.fontWeight
                )){
                    append(stringResource(resource = BellazaUnitStrings.bellaza_meter))
                }
            }

        }

        @Composable
        override fun asString(): String {
            // The number goes in as a format argument, so the resource text decides where it sits
            // relative to the unit.
            return stringResource(resource = BellazaUnitStrings.bellaza_eda_m, value.toString())
        }

        @Composable
        override fun getValueAsString(): String {
            return value.toString()
        }

        @Composable
        override fun getUnitAsString(): String {
            return stringResource(resource = BellazaUnitStrings.bellaza_meter)
        }
    }

    data class Kilometers(val value: Float): DistanceUiState() {
        @Composable
        fun extractValueForPresentation(): String {
            // Example: 3.0f prints as "3", while 2.5f goes through formatDecimal and prints as
            // "2٫5".
            return if (isWholeNumber(value)) {
                value.toInt().toString()
            } else {
                formatDecimal(value)
            }
        }

        fun isWholeNumber(number: Float): Boolean {
            // The Float is widened to Double for the remainder, and any nonzero fractional part
            // makes this false.
            return number % 1.0 == 0.0
        }

        /**
         * Only the '.' produced by Float.toString is swapped; the digits themselves are left
         * unchanged, so 1.25f becomes "1٫25".
         */
        fun formatDecimal(number: Float): String {
            // Uses the Arabic decimal separator
            return number.toString().replace('.', '٫')
        }


        @Composable
        override fun asAnnotatedString(): AnnotatedString {
            return buildAnnotatedString{
                withStyle(style = SpanStyle(
                    color = CalbevanTheme.colors.content.primary,
                    fontSize = CalbevanTheme.typography.headline.medium.fontSize,
                    fontFamily = CalbevanTheme.typography.headline.medium.fontFamily,
                    fontWeight = CalbevanTheme.typography.headline.medium.fontWeight
                )) {
                    // Uses the same number shaping as asString, so the styled and plain renderings
                    // show the same value.
                    append( extractValueForPresentation() + " ")
                }

                withStyle(style = SpanStyle(
                    color = CalbevanTheme.colors.content.primary,
                    fontSize = CalbevanTheme.typography.headline.small.fontSize,
                    fontFamily = CalbevanTheme.typography.headline.small.fontFamily,
                    fontWeight = CalbevanTheme.typography.headline.small.fontWeight
                )){
                    append(stringResource(resource = BellazaUnitStrings.bellaza_km))
                }
            }

        }

        @Composable
        override fun asString(): String {
            val formattedValue = extractValueForPresentation()
            return stringResource(resource = BellazaUnitStrings.bellaza_eda_km, formattedValue)
        }

        @Composable
        override fun getValueAsString(): String {
            // Returns the raw Float text, such as "3.0" or "2.5", without the whole-number
            // trimming or separator swap applied elsewhere.
            return value.toString()
        }

        @Composable
        override fun getUnitAsString(): String {
            return  stringResource(resource = BellazaUnitStrings.bellaza_km)
        }
    }
}
