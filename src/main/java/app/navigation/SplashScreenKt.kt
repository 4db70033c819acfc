package app.navigation

import android.app.Activity
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.core.splashscreen.SplashScreenViewProvider
import app.ui.brandlogo.playSplashOutro

/**
 * Removes the platform splash screen. When the splash icon view is laid
 * out, the brand logo outro is played first, starting from the centre of
 * that icon in window coordinates.
 */
fun SplashScreenViewProvider.removeWithOutro(activity: Activity) {
    // Reading iconView may throw, and any failure counts as having no icon.
    val iconView: View? = runCatching { iconView }.getOrNull()
    val iconOrigin = iconView
        ?.takeIf { it.width > 0 }
        ?.let {
            val location = IntArray(2).also(it::getLocationInWindow)
            Offset(
                x = location[0] + it.width / 2f,
                y = location[1] + it.height / 2f
            )
        }
    if (iconOrigin != null) activity.playSplashOutro(iconOrigin)
    // Runs whether or not the outro was played.
    remove()
}
