/*
 * Composes one incentive strip for a given model and wires its button to the screen's incentive
 * view model. It skips when Compose reports the model unchanged and the composer may skip. It
 * keeps one click lambda across recompositions.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ridepreview.incentive.IncentiveStrip
import ridepreview.incentive2.IncentiveStripUIModel

internal class IncentiveStripClickContent(
    private val screen: RidePreviewScreen
) : Function3<IncentiveStripUIModel, Composer, Int, Unit> {

    override fun invoke(
        args: IncentiveStripUIModel,
        composer: Composer,
        index: Int
    ) {
        var idx = index
        // Record whether the model changed since the last composition
        if ((idx and 0b110) == 0) {
            idx = idx or (if (composer.changed(args)) 0b100 else 0b010)
        }
        // Skips only with bit 0 clear and bits 1 and 4 set. Example: idx 0b10000 with an unchanged
        // model becomes 0b10010 and skips if composer.skipping, while idx 0 becomes 0b010 and
        // recomposes.
        if ((idx and 0b10011) == 0b10010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1089213748,
                    idx,
                    -1,
                    "taxi.tap30.passenger.feature.home.newridepreview.ui.screen.TorvaVexScreen.loadIncentiveStripsView.<anonymous>.<anonymous>.<anonymous> (TorvaVexScreen.kt:615)"
                )
            }
            composer.startReplaceGroup(1542793665)
            val changedInstance = composer.changedInstance(screen)
            var remembered = composer.rememberedValue()
            // The lambda is rebuilt only when the screen instance changes or nothing is remembered
            // yet, so otherwise IncentiveStrip receives the same onClick object.
            if (changedInstance || remembered === Composer.Empty) {
                remembered = { screen.incentiveViewModel.onStripButtonClick() }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            composer.endReplaceGroup()
            // idx and 0xe forwards only the model's change bits to IncentiveStrip.
            IncentiveStrip(args, onClick, null, 0f, composer, idx and 0xe, 12)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
