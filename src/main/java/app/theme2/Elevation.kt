/*
 * Holds eight Dp elevation levels, and the values come entirely from whoever constructs it.
 */
package app.theme2

import androidx.compose.ui.unit.Dp

data class Elevation(
    val zero: Dp,
    val elevation2: Dp,
    val elevation4: Dp,
    val elevation6: Dp,
    val elevation8: Dp,
    val elevation12: Dp,
    val elevation16: Dp,
    val elevation24: Dp,
)
