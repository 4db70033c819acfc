/*
 * Groups seventeen Dp spacing values into one data class, so equality, hashing and copy come from
 * the constructor properties while the text form is written out by hand.
 */
package app.theme2

import androidx.compose.ui.unit.Dp

data class PaddingValues2(
    val padding2: Dp,
    val padding4: Dp,
    val padding6: Dp,
    val padding8: Dp,
    val padding10: Dp,
    val padding12: Dp,
    val padding14: Dp,
    val padding16: Dp,
    val padding18: Dp,
    val padding20: Dp,
    val padding24: Dp,
    val padding26: Dp,
    val padding28: Dp,
    val padding32: Dp,
    val padding36: Dp,
    val padding40: Dp,
    val padding56: Dp,
) {
    /**
     * Prints under the label Padding, not the class name, with each field in declaration order; a
     * new property must also be added here to appear in the text.
     */
    override fun toString(): String =
        "Padding(padding2=$padding2, padding4=$padding4, padding6=$padding6, padding8=$padding8, " +
            "padding10=$padding10, padding12=$padding12, padding14=$padding14, padding16=$padding16, " +
            "padding18=$padding18, padding20=$padding20, padding24=$padding24, padding26=$padding26, " +
            "padding28=$padding28, padding32=$padding32, padding36=$padding36, padding40=$padding40, " +
            "padding56=$padding56)"
}
