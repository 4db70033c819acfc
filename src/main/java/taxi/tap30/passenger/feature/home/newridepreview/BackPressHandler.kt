/*
 * Handles a back press on the ride preview screen: it closes the intercity verification overlay
 * when that overlay is showing, and otherwise hands the press to the screen.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.view.View
import app.android.ext.fadeOutAndGone

private class BackPressHandler(
    private val screen: RidePreviewScreen
) : Function0<Unit> {
        override fun invoke() {
            val composeView = screen.binding().intercityVerificationNavigationComposable
            // Only a VISIBLE overlay is closed here. If the overlay is INVISIBLE or GONE, the
            // screen's own back handling runs.
            if (composeView.visibility == View.VISIBLE) {
                screen.binding().intercityVerificationNavigationComposable.fadeOutAndGone()
                screen.setBackgroundColorRes(android.R.color.transparent)
                screen.hideKeyboard()
            } else {
                screen.onBackPressed()
            }
        }
    }
