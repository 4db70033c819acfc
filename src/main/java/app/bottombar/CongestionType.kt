package app.bottombar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.shapes.CalbevanTheme
import app.shapes.ColorPalette

/**
 * Kotlin form of CongestionType.java (decompiled Compose code): the colour getter is composable,
 * so Kotlin callers read it as a property during composition. The Java form reads an `info`
 * surface colour that the theme's SurfaceColors does not hold; the theme's accent (its blue)
 * stands in for it.
 */
enum class CongestionType {
    LowCongestion,
    ModerateCongestion,
    HeavyCongestion,
    SevereCongestion,
    UnknownCongestion;

    val color: Color
        @Composable
        @ReadOnlyComposable
        get() = when (this) {
            LowCongestion -> CalbevanTheme.colors.surface.accent
            ModerateCongestion -> CalbevanTheme.colors.surface.warning
            HeavyCongestion -> ColorPalette.orange300
            SevereCongestion -> CalbevanTheme.colors.content.negative
            UnknownCongestion -> CalbevanTheme.colors.surface.accent
        }
}
