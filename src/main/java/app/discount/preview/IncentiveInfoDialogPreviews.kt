/*
 * Renders two sample incentive dialogs for a Compose preview, one for a classic incentive and one
 * for a return-ride incentive. Each sample is mapped to a dialog UI model, and its dialog is drawn
 * only when that mapping yields a model.
 */
package app.discount.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.incentive.model.ApplyStatus
import app.incentive.model.Incentive
import app.incentive.model.IncentiveQuestDescriptions
import app.incentive.ui.toQuesInfoDialogUIModel
import taxi.tap30.passenger.domain.entity.TimeEpoch

object IncentiveInfoDialogPreviews {

    /**
     * As a ColumnScope extension, this lambda can only be invoked inside a Column-like scope,
     * where both dialogs stack.
     */
    val incentiveInfoDialogPreview: @Composable ColumnScope.() -> Unit = {
        (Incentive.IncentiveClassic(
            text = "",
            prevProgress = emptyList(),
            applyStatus = ApplyStatus.READY,
            incentiveQuestDescription = IncentiveQuestDescriptions("آفرین", null, null, null, null, null, null, null, "جایزه ببر"),
            goal = 4,
            usedCount = 10,
        )).toQuesInfoDialogUIModel()?.let {
            // When the mapping returns null, the safe call skips this dialog and the preview still
            // renders.
            IncentiveInfoDialog(it)
        }


        (Incentive.IncentiveReturnRide(
            text = "",
            prevProgress = emptyList(),
            applyStatus = ApplyStatus.READY,
            incentiveQuestDescription = IncentiveQuestDescriptions("آفرین", null, null, null, null, null, null, null, "جایزه ببر"),
            createdAtTimeEpoch = TimeEpoch.now(),
            null,
            false,
            null,
        )).toQuesInfoDialogUIModel()?.let {
            // The same pattern applies here, so a null model draws nothing for the return-ride
            // sample.
            IncentiveInfoDialog(it)
        }
    }
}
