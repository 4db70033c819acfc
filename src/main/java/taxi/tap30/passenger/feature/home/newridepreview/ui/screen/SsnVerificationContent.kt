/*
 * Puts the verification flow behind the legacy state holder's authorization step. One dismiss
 * action serves both as the authorization callback and as the flow's back handler.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.android.ext.fadeOutAndGone

/**
 * Shows the intercity verification flow once the user is authorized.
 */
internal class SsnVerificationContent(
    private val screen: RidePreviewScreen,
) {

    @Composable
    operator fun invoke() {
        // Remembered per screen, so the same lambda instance goes to AuthorizeUser and to onBack.
        val dismissVerification = remember(screen) { { dismissVerification(screen) } }
        // Each time the holder runs this lambda, a fresh SsnVerificationAuthorizedContent is built
        // and invoked at once with the state and events it receives.
        screen.legacyStateHolder.AuthorizeUser(dismissVerification) { state, intercityEvents ->
            SsnVerificationAuthorizedContent(
                screen = screen,
                onBack = dismissVerification
            ).invoke(
                state = state,
                intercityEvents = intercityEvents
            )
        }
    }

    companion object {

        fun dismissVerification(
            screen: RidePreviewScreen,
        ) {
            with(screen.binding) {
                // Only a VISIBLE overlay is closed here: it fades out, the status bar becomes
                // transparent and the keyboard is hidden. GONE or INVISIBLE hands the press to the
                // screen's own back handling.
                if (intercityVerificationNavigationComposable.visibility == View.VISIBLE) {
                    intercityVerificationNavigationComposable.fadeOutAndGone()
                    screen.setStatusBarColor(android.R.color.transparent)
                    screen.hideKeyboard()
                } else {
                    screen.onBackPressed()
                }
            }
        }
    }

}
