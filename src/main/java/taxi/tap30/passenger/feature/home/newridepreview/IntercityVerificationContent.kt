package taxi.tap30.passenger.feature.home.newridepreview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import tq.IntercityVerificationEvents
import tq.IntercityVerificationState
import intercity.verification.IntercityVerificationNavGraph

/**
 * onBack is the same handler instance given to AuthorizeUser, so the authorizer and the graph
 * react to back presses in the same way.
 */
private class IntercityVerificationContent(
    private val onBack: Function0<Unit>,
    private val screen: RidePreviewScreen
) : Function4<IntercityVerificationState, IntercityVerificationEvents, Composer, Int, Unit> {
        /**
         * This content has no skipping check, so every invoke calls the navigation graph again.
         */
        override fun invoke(
            state: IntercityVerificationState,
            intercityEvents: IntercityVerificationEvents,
            composer: Composer,
            composableKey: Int
        ) {
            // Trace events wrap the call only while a trace is being recorded.
            if (isTraceInProgress()) {
                traceEventStart(
                    2085020572,
                    composableKey,
                    -1,
                    "taxi.tap30.passenger.feature.home.newridepreview.TorvaVexScreen.handleSsnVerification.<anonymous>.<anonymous>.<anonymous> (TorvaVexScreen.kt:221)"
                )
            }
            // the navigation controller is left to its default (mask 1)
            IntercityVerificationNavGraph(
                null,
                HideIntercityViewAction(screen),
                state,
                intercityEvents,
                onBack,
                ShahkarErrorLogAction(screen),
                composer,
                4096 or (IntercityVerificationState.`$stable` shl 6) or ((composableKey shl 6) and 896),
                1
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
