package compose.extension

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

class BackPressCallback(
    private val onBackPressed: () -> Unit,
    private val dispatcher: OnBackPressedDispatcher?,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        this.onBackPressed()
        // Disable this callback so the dispatcher passes the back press on to the next one
        isEnabled = false
        // Dispatching again lets the back press reach the next callback, so it is observed but not
        // consumed.
        dispatcher?.onBackPressed()
        // Re-enabled so the next back press is observed too.
        isEnabled = true
    }
}
