package app.bottombar

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.bellaza.icons.BellazaStrings as AppStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme

/**
 * Sealed class hierarchy to model the state of a duration.
 */
sealed class DurationUiState(open val minutes: Int) {

    /**
     * Adds the minutes duration in a [AnnotatedString.Builder] by pushing the appropriate style
     * for the minutes number and the minutes string.
     */
    @Composable
    fun AnnotatedString.Builder.buildMinutesString() {
        // The number uses the medium headline style and the unit word uses the large body style.
        // WithHours reuses this for its minutes, so both states render minutes alike.
        withStyle(
            SpanStyle(
                color = CalbevanTheme.colors.content.primary,
                fontSize = CalbevanTheme.typography.headline.medium.fontSize,
                fontWeight = CalbevanTheme.typography.headline.medium.fontWeight,
                fontFamily = CalbevanTheme.typography.headline.medium.fontFamily
            )
        ) {
            append(minutes.toString())
            // The separating space sits inside the number span, so it takes the headline size.
            append(" ")
        }
        withStyle(
            SpanStyle(
                color = CalbevanTheme.colors.content.primary,
                fontSize = CalbevanTheme.typography.body.large.fontSize,
                fontWeight = CalbevanTheme.typography.body.large.fontWeight,
                fontFamily = CalbevanTheme.typography.body.large.fontFamily
            )
        ) {
            // Reading string resources and theme values needs composition, so this builder only
            // runs inside a composable such as asAnnotatedString.
            append(stringResource(AppStrings.bellaza_minutes))
        }
    }

    /**
     * Represents a duration with only minutes.
     */
    data class OnlyMinutes(override val minutes: Int) : DurationUiState(minutes) {

        /**
         * Converts the current [DurationUiState] into an [AnnotatedString] that contains the texts
         * with the appropriate styles.
         */
        @Composable
        override fun asAnnotatedString() = buildAnnotatedString {
            // Unlike WithHours, there is no zero check here, so OnlyMinutes(0) still shows "0" and
            // the unit.
            buildMinutesString()
        }

        /**
         * Converts the current [DurationUiState] into a formatted String.
         */
        @Composable
        override fun asString(): String =
            stringResource(
                resource = AppStrings.bellaza_eta_minutes,
                minutes.toString()
            )
    }

    /**
     * Represents a duration with hours followed by minutes.
     */
    data class WithHours(
        val hours: Int,
        override val minutes: Int
    ) : DurationUiState(minutes) {

        /**
         * Converts the current [DurationUiState] into an [AnnotatedString] that contains the texts
         * with the appropriate styles.
         */
        @Composable
        override fun asAnnotatedString() = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = CalbevanTheme.colors.content.primary,
                    fontSize = CalbevanTheme.typography.headline.medium.fontSize,
                    fontWeight = CalbevanTheme.typography.headline.medium.fontWeight,
                    fontFamily = CalbevanTheme.typography.headline.medium.fontFamily
                )
            ) {
                append(hours.toString())
                append(" ")
            }
            withStyle(
                SpanStyle(
                    color = CalbevanTheme.colors.content.primary,
                    fontSize = CalbevanTheme.typography.body.large.fontSize,
                    fontWeight = CalbevanTheme.typography.body.large.fontWeight,
                    fontFamily = CalbevanTheme.typography.body.large.fontFamily
                )
            ) {
                append(stringResource(AppStrings.bellaza_hours))
            }
            // With zero minutes, the joining word and the minutes part are both dropped. So
            // WithHours(2, 0) shows only the hours number and unit, and asString follows the same
            // rule.
            if (minutes > 0) {
                withStyle(
                    SpanStyle(
                        color = CalbevanTheme.colors.content.primary,
                        fontSize = CalbevanTheme.typography.body.large.fontSize,
                        fontWeight = CalbevanTheme.typography.body.large.fontWeight,
                        fontFamily = CalbevanTheme.typography.body.large.fontFamily
                    )
                ) {
                    // The joining word gets spaces on both sides and the body style, not the
                    // headline style.
                    append(" ${stringResource(AppStrings.bellaza_and)} ")
                }
                buildMinutesString()
            }
        }

        /**
         * Converts the current [DurationUiState] into a formatted String.
         */
        @Composable
        override fun asString(): String {
            val hoursText = stringResource(
                resource = AppStrings.bellaza_eta_hours,
                hours.toString()
            )
            // Matches asAnnotatedString: WithHours(1, 30) gives the hours text, then the joining
            // word with a space on each side, then the minutes text.
            val minutesText = if (minutes > 0) {
                " ${stringResource(AppStrings.bellaza_and)} " +
                        stringResource(
                            resource = AppStrings.bellaza_eta_minutes,
                            minutes.toString()
                        )
            } else {
                ""
            }
            return hoursText + minutesText
        }
    }

    /**
     * Converts the current [DurationUiState] into an [AnnotatedString] that contains the texts
     * with the appropriate styles.
     */
    @Composable
    abstract fun asAnnotatedString(): AnnotatedString

    /**
     * Converts the current [DurationUiState] into a formatted String.
     */
    @Composable
    abstract fun asString(): String
}
