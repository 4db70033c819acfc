package taxi.tap30.passenger.feature.home.newridepreview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import z0.composableLambda

private class SsnVerificationContent(
    private val screen: RidePreviewScreen
) : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // Skips recomposition when Compose reports the arguments unchanged and the composer
            // allows skipping.
            if ((changed and 11) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1819842546,
                        changed,
                        -1,
                        "taxi.tap30.passenger.feature.home.newridepreview.TorvaVexScreen.handleSsnVerification.<anonymous>.<anonymous> (TorvaVexScreen.kt:210)"
                    )
                }
                // A single handler instance is shared, so the authorizer and the navigation graph
                // both close the overlay or go back in the same way.
                val onBack = BackPressHandler(screen)
                screen.userAuthorizer().AuthorizeUser(
                    onBack,
                    composableLambda(
                        composer,
                        2085020572,
                        true,
                        IntercityVerificationContent(onBack, screen)
                    ),
                    composer,
                    16 or 544
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
