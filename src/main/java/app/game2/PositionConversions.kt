package app.game2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

// Game positions are Double in Game2, IntOffset for Compose
/**
 * toInt truncates toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
 */
fun Position.toIntOffset() = IntOffset(x.toInt(), y.toInt())
