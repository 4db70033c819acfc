/*
 * Bundles nineteen Compose Shape values into one data class whose equality, hashing and copy cover
 * every constructor property, with a hand-written text form.
 */
package app.theme2

import androidx.compose.ui.graphics.Shape

data class ShapeSet(
    val pill: Shape,
    val circle: Shape,
    val bottomCircle: Shape,
    val bottomSheet: Shape,
    val round2: Shape,
    val round4: Shape,
    val round6: Shape,
    val round8: Shape,
    val round10: Shape,
    val round12: Shape,
    val round16: Shape,
    val topRound16: Shape,
    val round18: Shape,
    val round20: Shape,
    val topRound20: Shape,
    val round24: Shape,
    val topRound24: Shape,
    val round26: Shape,
    val roundFull: Shape,
) {
    /**
     * Prints under the label Shape, not ShapeSet, listing each field in declaration order through
     * that Shape's own toString; a new property must also be added here to appear.
     */
    override fun toString(): String =
        "Shape(pill=$pill, circle=$circle, bottomCircle=$bottomCircle, bottomSheet=$bottomSheet, " +
            "round2=$round2, round4=$round4, round6=$round6, round8=$round8, round10=$round10, " +
            "round12=$round12, round16=$round16, topRound16=$topRound16, round18=$round18, " +
            "round20=$round20, topRound20=$topRound20, round24=$round24, topRound24=$topRound24, " +
            "round26=$round26, roundFull=$roundFull)"
}
