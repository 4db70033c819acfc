package taxi.tap30.passenger.feature.home.newridepreview

import compose.extension.state
import j40.IncentiveAreaNavigation
import t40.x1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

private class IncentiveAreaContent(
    private val visible: Boolean,
    private val sheetState: x1_2,
    private val screen: RidePreviewScreen
) : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // The body runs unless Compose reports the arguments unchanged and the composer allows
            // skipping. In that case the group is skipped and the earlier output is kept.
            if ((changed and 11) != 2 || !composer.skipping) {
                // Trace events bracket the content only while a trace is being recorded.
                if (isTraceInProgress()) {
                    traceEventStart(
                        296409685,
                        changed,
                        -1,
                        "taxi.tap30.passenger.feature.home.newridepreview.TorvaVexScreen.handleIncentiveAreaNavigation.<anonymous> (TorvaVexScreen.kt:609)"
                    )
                }
                // New callback wrappers are built on every run. The prize is null when the state
                // holds no quest.
                IncentiveAreaNavigation(
                    visible,
                    sheetState,
                    state(screen.questViewModel(), composer, 8).value.quest?.prize,
                    state(screen.questViewModel(), composer, 8).value.claimQuestState,
                    screen.incentiveState,
                    screen.questState,
                    RetryRidePreviewRef(screen.ridePreviewViewModel()),
                    ClearQuestDataRef(screen.questViewModel()),
                    ClaimQuestRef(screen.questViewModel()),
                    ClearQuestStateAction(screen),
                    composer,
                    // stability flags of the sheet state argument
                    x1_2.`$stable` shl 3
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
