/*
 * Chooses which incentive strip to show under the ride preview and animates it in and out. If the
 * screen's incentive view model has governance enabled, the reward model goes with
 * IncentiveStripContent. Otherwise the plain strip model goes with IncentiveStripClickContent.
 * Both branches expand and fade in, shrink and fade out, and read their model from the state
 * captured at construction.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import incentive.IncentiveViewModel
import compose.extension.AnimatedOptionalVisibility

internal class IncentiveStripVisibilityContent(
    private val screen: RidePreviewScreen,
    private val state: IncentiveViewModel.State
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        index: Int
    ) {
        // The body is skipped only when the low two bits of index equal 0b10 and the composer
        // allows skipping. For example, index 6 can skip but index 3 always recomposes.
        if ((index and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -740979707,
                    index,
                    -1,
                    "taxi.tap30.passenger.feature.home.newridepreview.ui.screen.TorvaVexScreen.loadIncentiveStripsView.<anonymous>.<anonymous> (TorvaVexScreen.kt:598)"
                )
            }
            if (screen.incentiveViewModel.isGovernanceEnable()) {
                // Each branch opens its own replace group with a distinct key, so toggling the
                // flag replaces the animated subtree instead of reusing the other branch's slots.
                composer.startReplaceGroup(72207285)
                AnimatedOptionalVisibility(
                    state.incentiveStripRewardUIModel,
                    null,
                    0L,
                    expandVertically()
                        .plus(fadeIn()),
                    shrinkVertically()
                        .plus(fadeOut()),
                    rememberComposableLambda(-1418500218, true, IncentiveStripContent(screen), composer, 54),
                    composer,
                    224256,
                    6
                )
                composer.endReplaceGroup()
            } else {
                // On this path the strip content gets a click handler that calls
                // onStripButtonClick on the incentive view model.
                composer.startReplaceGroup(72718847)
                AnimatedOptionalVisibility(
                    state.incentiveStripUIModel,
                    null,
                    0L,
                    expandVertically()
                        .plus(fadeIn()),
                    shrinkVertically()
                        .plus(fadeOut()),
                    rememberComposableLambda(-1089213748, true, IncentiveStripClickContent(screen), composer, 54),
                    composer,
                    224256,
                    6
                )
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
