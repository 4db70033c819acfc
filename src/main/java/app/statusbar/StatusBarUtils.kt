/*
 * Composable helpers that style the system bars: the navigation bar color is set once, while the
 * status bar color and dark tint are applied again on every resume.
 */
package app.statusbar

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.designsystem.extension.LocalActivity
import app.view.util.StatusBar
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import compose.extension.LaunchOnResume
import compose.extension.LaunchOnce

@Composable
fun ChangeNavigationBarStyle(color: Color) {
    val systemUiController = rememberSystemUiController()
    // Runs only once, so the navigation bar color is not reapplied after returning to the screen.
    LaunchOnce {
        // Applies the color with dark icons; the last two options keep their defaults (mask 12).
        systemUiController.setNavigationBarColor(color, darkIcons = true)
    }
}

@Composable
fun ChangeStatusBarStyle(@ColorRes statusBarColor: Int) {
    val activity = LocalActivity.current
    // Reapplied on each resume, so another screen's status bar styling does not remain after
    // returning here.
    LaunchOnResume {
        StatusBar.zero(activity)
            .darkStatusBarTint()
            .statusBarColor(statusBarColor)
            .dawn()
    }
}
