/*
 * Builds the card outline as one path. Starting from the bottom centre, it runs clockwise round
 * four rounded corners. The top edge is lowered by smallRadius everywhere except a triangular peak
 * at the horizontal centre.
 */
package safetyquestion

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path

/**
 * With forceMoveTo false, arcTo joins the current point to the arc start with a straight line, and
 * that is how the side edges get drawn.
 */
private fun Path.addArc(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    startAngle: Float,
    sweepAngle: Float,
    forceMoveTo: Boolean
) = arcTo(
    rect = Rect(
        left = left,
        top = top,
        right = right,
        bottom = bottom
    ),
    startAngleDegrees = startAngle,
    sweepAngleDegrees = sweepAngle,
    forceMoveTo = forceMoveTo
)

/**
 * The corners stay apart only if width is at least 2*(largeRadius+smallRadius) and height is at
 * least 2*largeRadius+smallRadius. With radii of 24 and 8, that is 64 by 56.
 */
fun Path.createSafetyQuestionCardPath(
    width: Float,
    height: Float,
    largeRadius: Float,
    smallRadius: Float,
) {
    // Start from bottom center of form
    moveTo(width / 2f, height)

    // Left Bottom Corner
    lineTo(largeRadius, height)
    // Sweeps from the bottom of the circle to its left point and ends at (0, height -
    // largeRadius), the same point the next lineTo names.
    addArc(
        left = 0f,
        top = height - (2 * largeRadius),
        right = 2 * largeRadius,
        bottom = height - 0f,
        90f,
        90f,
        false
    )

    // Left Middle
    lineTo(0f, height - largeRadius)

    // Left Top Arc Startpoint
    addArc(
        left = 0f,
        top = 0f + smallRadius,
        right = 2 * largeRadius,
        bottom = 2 * largeRadius + smallRadius,
        -180f,
        90f,
        false
    )
    // Left Top Line
    lineTo((width / 2f) - smallRadius, smallRadius)
    // Peak
    lineTo(width / 2f, 0f)
    // Right Top Line
    lineTo((width / 2f) + smallRadius, smallRadius)
    // Right Top Arc Startpoint
    lineTo(width - largeRadius, smallRadius)
    addArc(
        left = width - (2 * largeRadius),
        top = 0f + smallRadius,
        right = width - 0f,
        bottom = 2 * largeRadius + smallRadius,
        -90f,
        90f,
        false
    )

    // Right Middle
    lineTo(width - 0f, smallRadius + largeRadius)

    // Right Bottom Arc Startpoint
    addArc(
        left = width - (2 * largeRadius),
        top = height - (2 * largeRadius),
        right = width - 0f,
        bottom = height - 0f,
        0f,
        90f,
        false
    )

    // Right Bottom Line
    lineTo(width / 2f, height)
}
