/*
 * Holds one Compose Shape for each named slot, so a single immutable value carries the whole shape
 * set through the UI. Being a data class, it gets generated equals, hashCode and copy over all
 * constructor properties, and copy can swap single shapes.
 */
package app.shapes

import androidx.compose.ui.graphics.Shape

/** Set of shapes used across the UI: corner radii and edge variants. */
data class ShapeTokens(
    val pill: Shape,
    val circle: Shape,
    val r8: Shape,
    val r6: Shape,
    val r4: Shape,
    val r2: Shape,
    val r1: Shape,
    val r10: Shape,
    val r12: Shape,
    val r16: Shape,
    val r18: Shape,
    val r20: Shape,
    val r24: Shape,
    val r26: Shape,
    val r32: Shape,
    val r40: Shape,
    val topRound20: Shape,
    val topRound16: Shape,
    val topRound12: Shape,
    val topEndEdge: Shape,
    val topStartEdge: Shape,
    val bottomEndEdge: Shape,
    val bottomStartEdge: Shape,
    val bottomRound12: Shape,
    val bottomRound20: Shape,
) {
    /**
     * Replaces the generated text: it opens with "Shape(" rather than the class name and lists
     * every property in declaration order, each through that shape's own toString.
     */
    override fun toString(): String =
        "Shape(pill=" + pill + ", circle=" + circle + ", r8=" + r8 + ", r6=" + r6 + ", r4=" + r4 + ", r2=" + r2 +
            ", r1=" + r1 + ", r10=" + r10 + ", r12=" + r12 + ", r16=" + r16 + ", r18=" + r18 + ", r20=" + r20 +
            ", r24=" + r24 + ", r26=" + r26 + ", r32=" + r32 + ", r40=" + r40 + ", topRound20=" + topRound20 +
            ", topRound16=" + topRound16 + ", topRound12=" + topRound12 + ", topEndEdge=" + topEndEdge +
            ", topStartEdge=" + topStartEdge + ", bottomEndEdge=" + bottomEndEdge + ", bottomStartEdge=" +
            bottomStartEdge + ", bottomRound12=" + bottomRound12 + ", bottomRound20=" + bottomRound20 + ")"
}
