/*
 * Bundles the error, info and success vector icons in one data class.
 */
package app.theme2

import androidx.compose.ui.graphics.vector.ImageVector

data class StatusIcons(
    val error: ImageVector,
    val info: ImageVector,
    val success: ImageVector,
) {
    /**
     * Prints under the label LowPrioritySpot, not StatusIcons.
     */
    override fun toString(): String =
        "LowPrioritySpot(error=$error, info=$info, success=$success)"
}
