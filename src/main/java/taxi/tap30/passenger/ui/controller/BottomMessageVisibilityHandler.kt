package taxi.tap30.passenger.ui.controller

import android.view.View
import databinding.FindingDriverBinding

class BottomMessageVisibilityHandler(
    private val binding: FindingDriverBinding,
) {
    /**
     * Only ever makes the message visible. A true argument leaves it unchanged.
     */
    operator fun invoke(isVisible: Boolean) {
        if (isVisible) return
        binding.bottomViewMessageTextView.visibility = View.VISIBLE
    }
}
