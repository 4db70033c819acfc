/*
 * Returns true only when the system AccessibilityManager reports both accessibility and touch
 * exploration enabled.
 */
package app.designsystem.extension

import android.content.Context
import android.view.accessibility.AccessibilityManager

fun Context.isAccessibilityEnabled(): Boolean {
    val am = this.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    return am.isEnabled && am.isTouchExplorationEnabled
}
