/*
 * Shared easing, angle and timing constants, plus helpers that copy a fractional span of a
 * measured path and normalise angles.
 */
package app.ui.progress

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

val CircularEasing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)

const val RotationsPerCycle = 5
const val StartAngleOffset = -90f
const val BaseRotationAngle = 286f
const val RotationAngleOffset = 216f
const val JumpRotationAngle = 290f
const val CompleteCircleAngle = 360f
const val DefaultDuration = 1332

fun Path.getProgressPath(
    pathMeasure: PathMeasure,
    start: Float,
    end: Float
) {
    if (start <= end) {
        pathMeasure.getSegment(
            pathMeasure.length * start,
            pathMeasure.length * end, this, true
        )
    } else {
        // When start is past end, the span wraps around: start 0.8 and end 0.2 copy 80–100% of the
        // length, then 0–20%.
        pathMeasure.getSegment(pathMeasure.length * start, pathMeasure.length, this, true)
        pathMeasure.getSegment(0f, pathMeasure.length * end, this, true)
    }
}

fun normalizedFraction(angle: Float): Float {
    // Adding 360 lifts negative remainders into range: -90 becomes 270, which gives 0.75.
    return ((angle % 360f + 360f) % 360f) / 360f
}
