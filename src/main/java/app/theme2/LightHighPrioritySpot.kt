/*
 * Holds the same four status icons as DarkHighPrioritySpot, with an identical shape.
 */
package app.theme2

import androidx.compose.ui.graphics.vector.ImageVector

data class LightHighPrioritySpot(
    val error: ImageVector,
    val info: ImageVector,
    val success: ImageVector,
    val warning: ImageVector,
)
