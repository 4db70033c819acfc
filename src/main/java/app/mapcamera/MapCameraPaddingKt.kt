package app.mapcamera

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import app.map.HandleMapCameraPadding

/**
 * Kotlin form of MapCameraPaddingKt.java (decompiled Compose code). Only the horizontal padding
 * comes from the screen (its safe-drawing inset on each side); top and bottom stay at 0 dp.
 */
@Composable
fun HandleMapAndSearchMapCameraPadding() {
    val layoutDirection = LocalLayoutDirection.current
    val insets = WindowInsets.safeDrawing.asPaddingValues()
    HandleMapCameraPadding(
        padding = PaddingValues(
            start = insets.calculateStartPadding(layoutDirection),
            top = 0.dp,
            end = insets.calculateEndPadding(layoutDirection),
            bottom = 0.dp,
        )
    )
}
