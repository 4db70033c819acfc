package ridepreviewscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

/**
 * This object encapsulates the logic for the bordered box preview.
 * It creates a Box, fills the maximum size, sets a transparent background,
 * and adds a border with a 16.dp rounded shape.
 */
object BorderedBoxPreview {
    @Composable
    operator fun invoke() {
        // Has no children, so the preview shows only the 0.5.dp themed border with 16.dp rounded
        // corners; the transparent background paints nothing.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .border(0.5.dp, GalrotixTheme.colors.border.primary, RoundedCornerShape(16.dp))
        )
    }
}
