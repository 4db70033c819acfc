package designsystem.tools

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * A Composable that draws a circular step progress bar with multiple segments.
 *
 * @param diameter The diameter of the progress bar.
 * @param gap The gap between segments.
 * @param count The number of segments in the progress bar.
 * @param colors A Pair of Colors representing the start and end colors of the active segments' gradient.
 * @param gradientAngle The angle at which the gradient is applied.
 * @param baseColor The color of the inactive segments.
 * @param activeStrokeWidth The stroke width for the active segments.
 * @param strokeWidth The stroke width for the inactive segments.
 * @param progress The progress of the progress bar, represented as a Pair of the current step and the percentage of progress completed.
 */

@Composable
fun GalrotixCircleStepProgressBar(
    diameter: Dp = 80.dp,
    gap: Dp = 3.dp,
    count: Int = 5,
    colors: Pair<Color, Color> = Pair(Color.White, Color.Yellow),
    gradientAngle: Double = 145.0,
    baseColor: Color = Color.White.copy(alpha = 0.2f),
    activeStrokeWidth: Dp = 4.dp,
    strokeWidth: Dp = 4.dp,
    progress: Pair<Int, Float> = Pair(2, 80f),
) {
    // Read here because the Canvas draw block is not composable and cannot read
    // LocalLayoutDirection.
    val isRtl = isRtl()

    Canvas(modifier = Modifier.size(diameter)) {
        // Gap pixels are subtracted as degrees. With count 5 and a gap of 9 px, each step sweeps
        // (360 - 45) / 5 = 63 degrees. With count 0 this is NaN, but the loop below never runs, so
        // nothing is drawn.
        val stepSweepAngle =
            (360f - gap.toPx() * count) / count // Calculating the angle for each step, considering a small gap for each step.

        for (i in 0 until count) {

            // Start angle of the current step: shifted by the steps and gaps before it,
            // and rotated by -90 degrees so that the first step begins at the top.
            val startAngle =
                (gap.toPx() * i + i * stepSweepAngle) - (90f - (gap.toPx() / 2f))

            drawArc(
                color = baseColor,
                startAngle = startAngle,
                sweepAngle = stepSweepAngle,
                useCenter = false,
                size = Size(diameter.toPx(), diameter.toPx()),
                style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
            )

            // Arcs always go clockwise from the top. In RTL the progress index is mirrored, so
            // completed steps start from the last drawn slot.
            val index = if (isRtl) (count - 1 - i) else i

            // progress.first is 1-based: earlier steps are full and that step is partial. A value
            // of 0 or less fills nothing, and one above count fills every step.
            if (index < progress.first - 1) {
                // The brush spans the whole canvas rather than the arc, so all active steps share
                // one continuous gradient across the circle.
                val brush = createStepGradientBrush(
                    listOf(colors.first, colors.second),
                    gradientAngle,
                    size
                )
                drawArc(
                    brush = brush,
                    startAngle = startAngle,
                    sweepAngle = stepSweepAngle,
                    useCenter = false,
                    size = Size(diameter.toPx(), diameter.toPx()),
                    style = Stroke(width = activeStrokeWidth.toPx(), cap = StrokeCap.Round)
                )
            } else if (index == progress.first - 1) {
                // progress.second is a percentage: 80 on a 63 degree step gives a 50.4 degree
                // sweep.
                val progressSweepAngle = stepSweepAngle * (progress.second / 100f)
                // In RTL the fill is anchored at the step's far end, so a partial step fills from
                // the same side as the mirrored full steps.
                val adjustedStartAngle = adjustedStepStart(
                    startAngle = startAngle,
                    reversed = isRtl,
                    stepSweepAngle = stepSweepAngle,
                    progress = progress
                )
                val brush = createStepGradientBrush(
                    listOf(colors.first, colors.second),
                    gradientAngle,
                    size
                )
                drawArc(
                    brush = brush,
                    startAngle = adjustedStartAngle,
                    sweepAngle = progressSweepAngle,
                    useCenter = false,
                    size = Size(diameter.toPx(), diameter.toPx()),
                    style = Stroke(width = activeStrokeWidth.toPx(), cap = StrokeCap.Round)
                )
            }
        }
    }
}

/**
 * Checks if the current layout direction is set to RTL (Right-to-Left).
 *
 * @return true if the layout direction is RTL, false otherwise.
 */
@Composable
private fun isRtl() = LocalLayoutDirection.current == LayoutDirection.Rtl

/**
 * Calculates the starting angle of the partially filled step.
 *
 * When [reversed] is true, the start is moved forward by the unfilled part of the step,
 * so the filled arc ends where the step ends. Otherwise the normal starting angle is used.
 *
 * @param startAngle The normal starting angle of the step.
 * @param reversed Indicates if the steps are drawn in reversed order.
 * @param stepSweepAngle The total angle that the step can sweep across.
 * @param progress The current progress, expressed as a pair of the current step and the
 * progress percentage.
 * @return The adjusted starting angle for the step.
 */
fun adjustedStepStart(
    startAngle: Float,
    reversed: Boolean,
    stepSweepAngle: Float,
    progress: Pair<Int, Float>,
): Float = if (reversed)
    /**
     * With a 63 degree step at 80%, the start moves forward by 12.6 degrees, so the 50.4 degree
     * fill ends flush with the step's end.
     */
    startAngle + stepSweepAngle * (100f - progress.second) / 100f
else
    startAngle

/**
 * Create a [Brush] with a linear gradient whose direction is given by an angle.
 *
 * @param colors The colors to be distributed between.
 * @param angleDegrees The angle of the gradient, in degrees.
 * @param size The size of the area to paint.
 */
fun createStepGradientBrush(
    colors: List<Color>,
    angleDegrees: Double,
    size: Size,
): Brush {
    // Start and end are reflected through the center, so the gradient axis always passes through
    // the middle of the area. At 0 degrees it runs top-center to bottom-center. At the default 145
    // (sin ≈ 0.574, cos ≈ -0.819) it runs from the lower right toward the upper left.
    val angleRadians = Math.toRadians(angleDegrees)
    val centerX = size.width / 2.0
    val centerY = size.height / 2.0
    val cosAngle = Math.cos(angleRadians)
    val sinAngle = Math.sin(angleRadians)

    val start = Offset(
        x = (centerX * (1 + sinAngle)).toFloat(),
        y = (centerY * (1 - cosAngle)).toFloat()
    )

    val end = Offset(
        x = (centerX * (1 - sinAngle)).toFloat(),
        y = (centerY * (1 + cosAngle)).toFloat()
    )

    return Brush.linearGradient(
        colors = colors,
        start = start,
        end = end
    )
}

/**
 * Returns the start and end points of a step line as a two-element array.
 *
 * @param startPoint The starting point of the stepLine.
 * @param endPoint The ending point of the stepLine.
 * @param reversed If `true`, the function returns the points in reversed order (end, start).
 *
 * @return An array containing the start and end points of the stepLine, in the same or reversed order.
 */
private fun orderedPair(
    reversed: Boolean,
    startPoint: Float,
    endPoint: Float,
): FloatArray {
    // Index 0 is always the end the fill grows from. That is the left end normally and the right
    // end in RTL.
    return if (!reversed) {
        floatArrayOf(startPoint, endPoint)
    } else {
        floatArrayOf(endPoint, startPoint)
    }
}

/**
 * Calculates and returns the partial length of a line given a step-line position and progress.
 *
 * @param stepLinePosition An array holding the start and end positions of the line.
 * @param progress A [Pair] of the current step and the progress percentage within that step.
 * @return A [Float] representing the partial length of the line.
 */
internal fun partialLineLength(
    stepLinePosition: FloatArray,
    progress: Pair<Int, Float>,
): Float = (stepLinePosition[1] - stepLinePosition[0]) * (progress.second / 100f)

/**
 * Create a [Brush] with a linear gradient that goes from the top-left corner to the
 * bottom-right corner of the provided [DrawScope] size.
 *
 * @param drawScope The DrawScope from which to derive the size.
 * @param colors A Pair of colors, where the first color is the start color of the gradient
 * and the second is the end color.
 *
 * @return A [Brush] instance with the specified linear gradient.
 */
fun createSizeGradientBrush(
    drawScope: DrawScope,
    colors: Pair<Color, Color>,
): Brush {
    // The gradient covers the whole drawing area, so each step shows only its slice of one
    // bar-wide gradient.
    val gradientColors = listOf(colors.first, colors.second)

    return Brush.linearGradient(
        colors = gradientColors,
        start = Offset(0f, 0f),
        end = Offset(drawScope.size.width, drawScope.size.height),
    )
}

/**
 * A Composable that draws a horizontal step-line progress bar with multiple segments.
 *
 * @param modifier The modifier to be applied to the progress bar's canvas.
 * @param padding The padding between each segment.
 * @param count The number of segments in the progress bar.
 * @param colors A Pair of Colors representing the start and end colors of the active segments' gradient.
 * @param baseColor The color of the inactive segments.
 * @param activeStrokeWidth The stroke width for the active segments.
 * @param baseStrokeWidth The stroke width for the inactive segments.
 * @param progress The progress of the progress bar, represented as a Pair of the current step and the percentage of progress completed.
 * @param strokeCap The cap style for the stroke of the line steps.
 */

@Composable
fun GalrotixLineStepProgressBar(
    modifier: Modifier,
    padding: Dp = 6.dp,
    count: Int = 5,
    colors: Pair<Color, Color> = Pair(Color.White, Color.White),
    baseColor: Color = Color.White.copy(alpha = 0.2f),
    activeStrokeWidth: Dp = 3.dp,
    baseStrokeWidth: Dp = 3.dp,
    progress: Pair<Int, Float> = Pair(5, 80f),
    strokeCap: StrokeCap = StrokeCap.Round,
) {
    val isRtl = isRtl()

    Canvas(
        modifier = modifier,
    ) {
        // For a width of 300 and count 5, each step gets 60 px. Half the padding is removed from
        // each side, so adjacent lines are a full padding apart.
        val widthPerStep = size.width / count

        for (i in 0 until count) {
            val startX = i * widthPerStep // Starting x-coordinate of the step
            val stepLinePosition = orderedPair(
                reversed = isRtl,
                startPoint = startX + (padding.toPx() / 2f),
                endPoint = startX + (widthPerStep - (padding.toPx() / 2f))
            )

            drawLine(
                color = baseColor,
                start = Offset(x = stepLinePosition[0], y = size.height / 2f),
                end = Offset(x = stepLinePosition[1], y = size.height / 2f),
                strokeWidth = baseStrokeWidth.toPx(),
                cap = strokeCap
            )

            // Mirrored in RTL so the first logical step is the rightmost line.
            val index = if (isRtl) (count - 1 - i) else i

            if (index < progress.first - 1) {
                drawLine(
                    brush = createSizeGradientBrush(
                        drawScope = this,
                        colors = colors
                    ), // Create gradient brush
                    start = Offset(x = stepLinePosition[0], y = size.height / 2f),
                    end = Offset(x = stepLinePosition[1], y = size.height / 2f),
                    strokeWidth = activeStrokeWidth.toPx(),
                    cap = strokeCap
                )
            } else if (index == progress.first - 1) {
                // Skipped at zero because a zero-length line with a round or square cap would
                // still leave a dot.
                if (progress.second != 0f) {
                    // In RTL the pair is swapped, so this length is negative and the filled part
                    // grows leftward. For ends 10 and 60 at 80%, the fill spans 60 to 20 instead
                    // of 10 to 50.
                    val partialLineLength =
                        partialLineLength(
                            stepLinePosition = stepLinePosition,
                            progress = progress,
                        )
                    drawLine(
                        brush = createSizeGradientBrush(
                            drawScope = this,
                            colors = colors
                        ), // Create gradient brush
                        start = Offset(x = stepLinePosition[0], y = size.height / 2f),
                        end = Offset(
                            x = stepLinePosition[0] + partialLineLength,
                            y = size.height / 2f
                        ),
                        strokeWidth = activeStrokeWidth.toPx(),
                        cap = strokeCap
                    )
                }
            }
        }
    }
}
