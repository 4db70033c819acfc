/*
 * Draws an animated indeterminate progress indicator that runs along a border shape supplied by
 * the caller. The caller's onDrawPath fills an empty Path on the first draw. A PathMeasure is
 * pointed at that path, and whenever the animated angles change, the piece between two fractions
 * of its length is copied into progressPath. Four values from one infinite transition feed those
 * fractions: a stepwise rotation, a steady border rotation, and start and end angles whose
 * keyframes make the segment grow and then shrink. The Canvas draws the whole border in the
 * background colour and the segment over it.
 */
package app.ui.progress

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlin.math.abs
import kotlin.math.max

@Suppress("MagicNumber")
@Composable
fun BorderProgressIndicator(
    onDrawPath: DrawScope.(Path) -> Unit,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth,
    backgroundColor: Color = Color.Transparent,
    strokeCap: StrokeCap = StrokeCap.Square,
    duration: Int = 1332
) {
    // A new onDrawPath starts a new path, so the border is built again with it.
    val path = remember(onDrawPath) { Path() }
    // Shared by both effects; it must point at the filled border path before a segment can be
    // measured from it.
    val pathMeasure = remember { PathMeasure() }
    // Holds the visible segment; the second effect rebuilds it and the Canvas reads it.
    val progressPath = remember { Path() }
    // The width is converted from Dp to pixels with the current density, and this one stroke
    // serves both the background and the segment.
    val stroke = with(LocalDensity.current) {
        Stroke(
            width = strokeWidth.toPx(),
            cap = strokeCap
        )
    }

    // The default 1332 ms gives 666; an odd value such as 1333 also gives 666, since toInt drops
    // the fraction.
    val halfDuration = remember(duration) { (0.5 * duration).toInt() }
    val indeterminateHalfDuration = remember(halfDuration) { halfDuration }

    val linearRotation = 216
    val linearStartAdjustment = -90
    val borderExtraRotation = 286f
    val minProgressBeforeRotation = 0.1f

    // Constants used to linearly rotate the progress indicator
    val indeterminateContentDuration = 5 * duration
    val indeterminateContentOrigin = 0

    val infiniteTransition = rememberInfiniteTransition("transition")
    // A whole-number step counter that climbs from 0 to 5 over five durations, so each step lasts
    // about one duration before the cycle restarts.
    val currentRotation by infiniteTransition.animateValue(
        initialValue = indeterminateContentOrigin,
        targetValue = 5,
        typeConverter = Int.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = indeterminateContentDuration,
                easing = LinearEasing,
                delayMillis = indeterminateContentOrigin
            )
        ),
        label = "currentRotation"
    )


    // Climbs evenly from 0 to 286 degrees once per duration, then starts again from 0.
    val currentBorderRotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = borderExtraRotation,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = duration,
                easing = LinearEasing,
                delayMillis = 0
            )
        ),
        label = "baseRotation"
    )
    val currentEndAngle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 290f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                endAngleKeyframes(indeterminateHalfDuration)
            }
        ),
        label = "endAngle"
    )
    val currentStartAngle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 290f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                startAngleKeyframes(indeterminateHalfDuration)
            }
        ),
        label = "startAngle"
    )

    // Example: with currentRotation 2 and currentBorderRotation 100, (2 * 216) % 360 is 72, and 72
    // - 90 + 100 gives 82 degrees.
    val angleOffset =
        ((currentRotation * linearRotation) % 360) + linearStartAdjustment + currentBorderRotation
    // The 0.1 floor keeps the segment from vanishing when both angles meet, at 0 or at 290.
    val sweep = max(abs(currentEndAngle - currentStartAngle), minProgressBeforeRotation)

    LaunchedEffect(path) {
        // Update pathMeasure instances when path changes
        pathMeasure.setPath(path, false)
    }

    // Keyed on the three values that feed start and end, so the segment is recomputed whenever any
    // of them changes.
    LaunchedEffect(
        currentStartAngle,
        angleOffset,
        sweep
    ) {
        // Cleared first so the new segment replaces the old one instead of being added to it.
        progressPath.reset()
        // The border path is filled on first draw, so the measure is refreshed here.
        pathMeasure.setPath(path, false)

        // Start takes no sweep, so end lies sweep degrees further along before both pass through
        // normalizedFraction.
        val start = normalizedFraction(currentStartAngle + angleOffset)
        val end =
            normalizedFraction(currentStartAngle + angleOffset + sweep)
        progressPath.getProgressPath(pathMeasure, start, end)
    }

    Canvas(modifier) {
        drawProgressPaths(path, onDrawPath, backgroundColor, stroke, progressPath, color)
    }
}

private fun KeyframesSpec.KeyframesSpecConfig<Float>.endAngleKeyframes(
    indeterminateHalfDuration: Int
) {
    val easing = CircularEasing

    // The whole keyframe run is twice the half duration, which is 1332 ms with the default.
    durationMillis = indeterminateHalfDuration + indeterminateHalfDuration

    0f at 0 with easing
    // The end angle reaches 290 halfway through and stays at the 290 target for the second half.
    290f at indeterminateHalfDuration
}

private fun KeyframesSpec.KeyframesSpecConfig<Float>.startAngleKeyframes(
    indeterminateHalfDuration: Int
) {
    val easing = CircularEasing
    val firstLineHead = indeterminateHalfDuration
    val firstLineTail = indeterminateHalfDuration

    durationMillis = firstLineHead + firstLineTail

    // The start angle stays at 0 for the first half and rises only in the second, so the gap to
    // the end angle opens and then closes.
    0f at firstLineHead with easing
    290f at durationMillis
}

private fun DrawScope.drawProgressPaths(
    path: Path,
    onDrawPath: DrawScope.(Path) -> Unit,
    backgroundColor: Color,
    stroke: Stroke,
    progressPath: Path,
    color: Color
) {
    // The border path is built by the caller on first draw
    if (path.isEmpty) {
        // Filled only while empty, so the caller builds the shape once and later draws reuse it.
        onDrawPath(path)
    }

    // The background is drawn first so the segment drawn next lies on top; with the default
    // transparent background only the segment shows.
    drawPath(path, backgroundColor, style = stroke)

    drawPath(progressPath, color, style = stroke)
}
