package taxi.tap30.passenger.ui.controller

import android.view.View
import databinding.FindingDriverBinding

class BottomMessageVisibilityHandler(
    private val binding: FindingDriverBinding,
) {
    /**
     * Shows the message for a true argument and hides it for a false one.
     */
    operator fun invoke(isVisible: Boolean) {
        binding.bottomViewMessageTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
