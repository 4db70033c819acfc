/*
 * Rewrites the night bits of the context's resource uiMode when they contradict the AppCompat
 * default night mode. Construction runs this once, and the public method can be called again
 * later.
 */
package taxi.tap30.passenger.compose.component.webview

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate

/**
 * WebView that, on creation, aligns the night flag of the resources' ui mode
 * with the AppCompat default night mode.
 */
open class UiModeCareWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
    init {
        // Runs inside the constructor, before any page loads, so later night mode changes need
        // another call.
        syncUiModeWithNightMode()
        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun syncUiModeWithNightMode() {
        val currentUiModeNightSelectionMags = context.resources
            .configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        val defaultNightModeMags = AppCompatDelegate.getDefaultNightMode()

        // Only a clear mismatch triggers a change, and follow-system, auto or undefined modes give
        // null. The inverted mask clears the night bits while keeping the other uiMode bits.
        val newUiMode = when {
            (currentUiModeNightSelectionMags == Configuration.UI_MODE_NIGHT_YES) && (defaultNightModeMags == AppCompatDelegate.MODE_NIGHT_NO) ->
                (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_NO

            (currentUiModeNightSelectionMags == Configuration.UI_MODE_NIGHT_NO) && (defaultNightModeMags == AppCompatDelegate.MODE_NIGHT_YES) ->
                (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_YES

            else -> null
        }

        if (newUiMode != null) {
            val newConfig = Configuration().apply { uiMode = newUiMode }
            // Changes the Resources object of the view's context, so other code using it sees the
            // new flag.
            context.resources.updateConfiguration(newConfig, context.resources.displayMetrics)
        }
    }
}
