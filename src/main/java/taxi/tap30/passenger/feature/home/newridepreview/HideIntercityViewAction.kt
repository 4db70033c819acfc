package taxi.tap30.passenger.feature.home.newridepreview

import app.android.ext.fadeOutAndGone

private class HideIntercityViewAction(
    private val screen: RidePreviewScreen
) : Function0<Unit> {
        override fun invoke() {
            val composeView = screen.binding().intercityVerificationNavigationComposable
            composeView.fadeOutAndGone()
            // Clears the background to transparent once the verification view starts fading out.
            screen.setBackgroundColorRes(android.R.color.transparent)
        }
    }
