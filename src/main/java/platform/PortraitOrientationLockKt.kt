/*
 * Locks the screen to portrait while a composable is shown. It first walks the context chain to
 * find the Activity, then saves its requested orientation. Next it forces portrait and hands
 * restoration to an OrientationRestoreEffect that runs when the effect is disposed.
 */
package platform

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext

/**
 * Pins the host [android.app.Activity] to portrait orientation while the composition is active,
 * restoring the previous requested orientation when the composable leaves composition. No-op when
 * no Activity can be resolved from the [LocalContext].
 */
@Composable
public fun PortraitOrientationLock() {
  val context = LocalContext.current
  val activity = context.findActivity() ?: return
  // rememberSaveable keeps the orientation captured at first composition across recreation, so it
  // is not captured again as portrait after a rotation.
  val originalOrientation = rememberSaveable { activity.requestedOrientation }
  DisposableEffect(activity, originalOrientation) {
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    OrientationRestoreEffect(activity, originalOrientation)
  }
}

/**
 * Unwraps baseContext step by step until an Activity appears; a context that is neither Activity
 * nor wrapper gives null.
 */
private fun Context.findActivity(): Activity? {
  var current: Context? = this
  while (current != null) {
    when (current) {
      is Activity -> return current
      is ContextWrapper -> current = current.baseContext
      else -> return null
    }
  }
  return null
}
