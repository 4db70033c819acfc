package app.screen

import androidx.compose.runtime.Immutable
import appmode.AppMode

/**
 * The screen's orientation, size in dp and the system's light/dark mode, as the host reports them.
 */
@Immutable
data class ScreenConfiguration(
    val orientation: ScreenOrientation,
    val screenWidth: Int,
    val screenHeight: Int,
    val appMode: AppMode,
)
