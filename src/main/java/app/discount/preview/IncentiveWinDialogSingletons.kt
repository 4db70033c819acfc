/*
 * Holds one composable ColumnScope lambda that builds a sample classic incentive, converts it with
 * toQuestWinDialogUIModel and shows IncentiveWinDialog with an empty dismiss handler.
 */
package app.discount.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.incentive.model.ApplyStatus
import app.incentive.model.Incentive
import app.incentive.model.IncentiveQuestDescriptions
import app.incentive.ui.toQuestWinDialogUIModel

internal object IncentiveWinDialogSingletons {
  /**
   * The conversion result is nullable; through ?.let, if it is null for this sample, the lambda
   * draws nothing at all.
   */
  val lambda1: @Composable ColumnScope.() -> Unit = @Composable {
    Incentive.IncentiveClassic(
      id = "",
      furtherGoals = emptyList(),
      status = ApplyStatus.READY,
      descriptions = IncentiveQuestDescriptions(
        prizeDescription = "توضیحات جایزه"
      ),
      totalTargetRides = 4,
      incentiveAmount = 10
    ).toQuestWinDialogUIModel(
      showMedal = false
    )?.let {
      IncentiveWinDialog(
        questWinDialogUIModel = it,
        onDismiss = {}
      )
    }
  }
}
