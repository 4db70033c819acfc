/*
 * Bundles six Dp elevation steps, from zero upward, into one value-compared data class.
 */
package app.shapes

import androidx.compose.ui.unit.Dp

data class Elevation(
    val zero: Dp,
    val e2: Dp,
    val e4: Dp,
    val e8: Dp,
    val e16: Dp,
    val e24: Dp,
)
