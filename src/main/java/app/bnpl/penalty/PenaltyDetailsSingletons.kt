/*
 * Holds two composable lambdas as object-level values, so the same instances are reused rather
 * than rebuilt on each access. The first draws a close icon tinted with the theme's subTitle
 * color. The second renders PenaltyDetails inside a column with a fixed sample penalty of three
 * records and a dismiss handler that does nothing.
 */
package app.bnpl.penalty

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.theme.subTitle
import taxi.tap30.passenger.domain.entity.Penalty
import taxi.tap30.passenger.domain.entity.PenaltyRecord
import taxi.tap30.passenger.feature.bnpl.R

internal object PenaltyDetailsSingletons {
    /**
     * The content description is null, so accessibility services treat the icon as decorative and
     * announce nothing for it.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            tint = MaterialTheme.colors.subTitle,
        )
    }
    /**
     * The total amount is passed in as a fixed value and is not computed from the record amounts.
     */
    val penaltyDetailsLambda: @Composable ColumnScope.() -> Unit = {
        val sampleRecords = listOf(
            PenaltyRecord(amount = 5500, title = "جریمه ماه اول"),
            PenaltyRecord(amount = 7500, title = "جریمه ماه دوم"),
            PenaltyRecord(amount = 8800, title = "جریمه ماه سوم"),
        )
        val samplePenalty = Penalty(
            policyText = "\u067e\u0633 \u0627\u0632 \u0627\u062a\u0645\u0627\u0645 \u0645\u0647\u0644\u062a \u062a\u0633\u0648\u06cc\u0647 \u0628\u062f\u0647\u06cc\u060c \u06f5\u066a \u062c\u0631\u06cc\u0645\u0647 \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0645\u0646\u0638\u0648\u0631 \u0645\u06cc \u0634\u0648\u062f \u0648 \u067e\u0633 \u0627\u0632 \u0622\u0646 \u0647\u0631 \u0645\u0627\u0647 \u06f5\u066a \u062f\u06cc\u06af\u0631 \u0628\u0647 \u0627\u06cc\u0646 \u0645\u0642\u062f\u0627\u0631 \u0627\u0641\u0632\u0648\u062f\u0647 \u0645\u06cc \u06af\u0631\u062f\u062f.",
            records = sampleRecords,
            amount = 25500L,
        )
        PenaltyDetails(
            modifier = Modifier,
            penalty = samplePenalty,
            onDismiss = {},
        )
    }
}
