/*
 * Restores the saved orientation when the portrait lock leaves composition. It skips this during
 * configuration changes, and also when something else has already replaced the portrait request.
 */
package platform

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.runtime.DisposableEffectResult

class OrientationRestoreEffect(
  val activity: Activity,
  val originalOrientation: Int,
) : DisposableEffectResult {
  override fun dispose() {
    // Skip restore during configuration changes.
    if (activity.isChangingConfigurations) return
    // Only restore while the portrait lock is still in place.
    if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) return
    activity.requestedOrientation = originalOrientation
  }
}
