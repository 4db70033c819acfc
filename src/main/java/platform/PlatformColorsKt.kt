/*
 * Colors the Android status and navigation bars from Compose by turning the requested colors into
 * ARGB ints and the app theme mode into a dark flag. PlatformColors passes these to
 * setupSystemBarsSettings. That function first switches status bar translucency and layout flags,
 * then applies the status bar color and light-icon flag. It goes on to draw behind the system bars
 * and set both bar colors and icon appearance only when both colors are given.
 */
package platform

import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import appmode.AppMode as AppThemeMode
import app.theme3.AppModeLocalKt.localAppMode as LocalAppMode

@Composable
fun PlatformColors(statusBarColor: Color, navigationBarColor: Color) {
  // Requires the composition's context to be the hosting ComponentActivity itself.
  val window = LocalContext.current as ComponentActivity
  val appMode = LocalAppMode.current
  // Every mode except DARK counts as light, so only DARK yields dark icons' opposite, darkTheme =
  // true.
  val isLightAppMode = appMode != AppThemeMode.DARK
  // Translucency keeps its default of true, but because a status bar color is always supplied here
  // the translucent flag set below is cleared again.
  setupSystemBarsSettings(
    window,
    statusBarColor.toArgb(),
    navigationBarColor.toArgb(),
    darkTheme = !isLightAppMode,
  )
}

internal fun setupSystemBarsSettings(
  activity: ComponentActivity,
  statusBarColor: Int? = null,
  navigationBarColor: Int? = null,
  translucentStatusBar: Boolean = true,
  lightStatusBar: Boolean = false,
  darkTheme: Boolean = false,
) {
  val window = activity.window
  when (translucentStatusBar) {
    true -> window.setFlags(
      WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
      WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
    )
    false -> window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
  }

  val decorView = activity.window.decorView
  when (translucentStatusBar) {
    // Setting both bits lets content lay out under the status bar; the false branch clears just
    // these two bits and keeps the others.
    true -> decorView.systemUiVisibility = decorView.systemUiVisibility or
      (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    false -> decorView.systemUiVisibility = decorView.systemUiVisibility and
      (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
  }
  // A status bar color only shows when the window draws system bar backgrounds and the status bar
  // is not translucent, hence both flag changes.
  if (statusBarColor != null) {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.statusBarColor = statusBarColor
  }

  when (lightStatusBar) {
    true -> decorView.systemUiVisibility =
      decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    false -> decorView.systemUiVisibility =
      decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
  }

  // With either color null, setup stops after the status bar handling above.
  if (navigationBarColor == null) return
  if (statusBarColor == null) return

  WindowCompat.setDecorFitsSystemWindows(window, false)
  window.statusBarColor = statusBarColor
  window.navigationBarColor = navigationBarColor

  // The contrast-enforcement properties exist from API 29; disabling them stops the system adding
  // a scrim over the chosen colors.
  if (Build.VERSION.SDK_INT >= 29) {
    window.isStatusBarContrastEnforced = false
    window.isNavigationBarContrastEnforced = false
  }

  val controller = WindowInsetsControllerCompat(window, activity.window.decorView)
  // For example, darkTheme = true sets both appearances to false, giving light icons on the bars.
  controller.isAppearanceLightStatusBars = !darkTheme
  controller.isAppearanceLightNavigationBars = !darkTheme
}
