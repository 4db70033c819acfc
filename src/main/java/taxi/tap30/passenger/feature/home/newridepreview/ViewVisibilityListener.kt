/*
 * Global-layout listener that calls onChange only when the view's visibility differs from the last
 * value seen.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.view.View
import android.view.ViewTreeObserver

class ViewVisibilityListener constructor(
    private val view: View,
    private val onChange: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Starts at 0, which is View.VISIBLE, so an already visible view triggers no first call.
     */
    private var lastVisibility = 0

    override fun onGlobalLayout() {
        if (view.visibility != lastVisibility) {
            lastVisibility = view.visibility
            onChange()
        }
    }
}
