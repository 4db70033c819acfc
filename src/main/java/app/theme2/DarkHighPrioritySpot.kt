/*
 * Holds one ImageVector for each status: error, info, success and warning.
 */
package app.theme2

import androidx.compose.ui.graphics.vector.ImageVector

data class DarkHighPrioritySpot(
    val error: ImageVector,
    val info: ImageVector,
    val success: ImageVector,
    val warning: ImageVector,
)
