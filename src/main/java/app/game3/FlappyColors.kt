/*
 * Shared colours for the shield, its half-transparent border, and particles.
 */
package app.game3

import androidx.compose.ui.graphics.Color

val shieldColor = Color(0xFFE4C467)
val shieldBorderColor = shieldColor.copy(alpha = 0.5f)
val particleColor = Color.White.copy(0.5f)
