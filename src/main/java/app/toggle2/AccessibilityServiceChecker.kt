/*
 * Feature toggle that is on only when the system accessibility manager is enabled and at least one
 * enabled service gives spoken feedback; the check runs again on each isEnabled call.
 */
package app.toggle2

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

class AccessibilityServiceChecker(private val appContext: Context) : FeatureToggle {

    private fun isAccessibilityServiceEnabled(context: Context): Boolean {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        // Only services that provide spoken feedback are taken into account.
        val enabledServices = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
        // Both must hold, so an enabled manager with no spoken-feedback service counts as off.
        return am.isEnabled && enabledServices.isNotEmpty()
    }


    override fun isEnabled(): Boolean {
        return isAccessibilityServiceEnabled(appContext)
    }
}
