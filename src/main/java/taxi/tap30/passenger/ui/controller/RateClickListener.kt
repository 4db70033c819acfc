package taxi.tap30.passenger.ui.controller

import android.view.MotionEvent
import taxi.tap30.passenger.ui.widget.ratetrip.RateTripView

/**
 * Ignores every rating and touch event it receives.
 */
internal class RateClickListener : RateTripView.RateClickListener {
    override fun onRateClicked(rating: Int, event: MotionEvent) {
        // Rate clicks are not handled here.
    }
}
