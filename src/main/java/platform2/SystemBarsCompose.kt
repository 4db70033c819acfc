package platform2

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
import app.theme3.AppModeLocalKt.localAppMode
import appmode.AppMode

/**
 * This Composable (platform color) method changes status bar and navigation bar colors based on statusBarColor and
 * navigationBarColor, choosing the system bar icon appearance from the current app mode.
 */
@Composable
fun PlatformColors(statusBarColor: Color, navigationBarColor: Color) {
    // The cast throws if the composition's context is not itself a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    val isDarkMode = localAppMode.current == AppMode.DARK
    // Both colors are always non-null here, so the edge-to-edge branch always runs and sets the
    // icon appearance from the app mode.
    setupSystemBarsSettings(activity, statusBarColor.toArgb(), navigationBarColor.toArgb(), darkMode = isDarkMode)
}

/**
 * This method setup system bars settings.
 * It sets the translucent status bar and layout flags, the status bar color and light status bar icons, and when
 * both colors are given, draws edge to edge with the given status bar and navigation bar colors and light or dark
 * system bar icons depending on darkMode.
 */
fun setupSystemBarsSettings(
    activity: ComponentActivity,
    statusBarColor: Int? = null,
    navigationBarColor: Int? = null,
    translucentStatusBar: Boolean = true,
    lightStatusBar: Boolean = false,
    darkMode: Boolean = false,
) {
    val window = activity.window
    // translucent StatusBar
    if (translucentStatusBar) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
        )
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
    activity.window.decorView.apply {
        // Lay out content behind the StatusBar
        systemUiVisibility = if (translucentStatusBar) {
            systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            // Clears only the two layout flags and keeps any other visibility bits.
            systemUiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
        }
    }
    // set StatusBar color
    if (statusBarColor != null) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // A custom statusBarColor shows only with system bar backgrounds drawn and the translucent
        // flag cleared. This undoes the flag set above.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = statusBarColor
    }
    // set StatusBar light theme
    activity.window.decorView.apply {
        // When both colors are given, the icon appearance set at the end overrides this flag.
        systemUiVisibility = if (lightStatusBar) {
            systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
    // Set NavBar and StatusBar color and light theme
    if (navigationBarColor != null && statusBarColor != null) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarColor
        window.navigationBarColor = navigationBarColor
        // The contrast-enforcement setters exist only from API 29. Turning them off keeps the
        // system from adding a scrim over the exact colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
        WindowInsetsControllerCompat(window, activity.window.decorView).apply {
            // Light appearance gives dark icons, for use on light bars outside dark mode.
            isAppearanceLightStatusBars = !darkMode
            isAppearanceLightNavigationBars = !darkMode
        }
    }
}
