package questridesuggestion.incentive

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.android.ext.millisToFormattedHourMinuteSecond

object RideSuggestionDescriptionSingletons {

    /**
     * Fixed content: the title and the formatted remaining time come from constants, so they never
     * change.
     */
    val descriptionLambda: @Composable (ColumnScope.() -> Unit) =
        {
            RideSuggestionDescription(
                description = "٪۳۰ تخفیف سفر برگشت",
                remainingTime = millisToFormattedHourMinuteSecond(1628546595L)
            )
        }
}
