package components3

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
 * Kotlin form of HomeMapPaddingKt.java (decompiled Compose code). The side padding is the
 * screen's safe-drawing inset on each side; top is fixed at 20 dp and bottom at 120 dp.
 */
@Composable
fun HandleHomeMapCameraPadding() {
    val layoutDirection = LocalLayoutDirection.current
    val insets = WindowInsets.safeDrawing.asPaddingValues()
    HandleMapCameraPadding(
        padding = PaddingValues(
            start = insets.calculateStartPadding(layoutDirection),
            top = 20.dp,
            end = insets.calculateEndPadding(layoutDirection),
            bottom = 120.dp,
        )
    )
}
