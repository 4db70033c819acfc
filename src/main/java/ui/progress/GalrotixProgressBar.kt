package ui.progress

import android.graphics.BlurMaskFilter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asComposePaint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.extension.localized
import app.designsystem.extension.testTag
import app.theme2.GalrotixTheme

/**
 * Circular progress ring showing [current] out of [total], with a "current/total" label in its centre.
 */
@Composable
fun GalrotixCircularProgressBar(
    total: Int?,
    current: Int?,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 6.dp
) {

    val color = GalrotixTheme.colors.content.accent
    // When current is null there is nothing to animate, and the label falls back to a dash.
    val animatedCurrent = current?.let { animateIntAsState(targetValue = it) }

    // Null when either current or total is null, and then no arc is drawn. The sweep is a fraction
    // of a full turn, so current 3 of total 12 gives 3 / 12 * 360 = 90 degrees.
    val sweep = animatedCurrent?.let { animatedValue ->
        total?.let { totalValue ->
            animateFloatAsState(animatedValue.value.toFloat() / totalValue * 360)
        }
    }

    val borderColor = GalrotixTheme.colors.border.primary
    val borderWidth = 0.4f.dp

    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .drawBehind {
                // The sweep is passed as State, and its value is read only inside this draw
                // lambda.
                drawProgressBackground(
                    strokeWidth,
                    borderColor,
                    borderWidth,
                    sweep,
                    color
                )
            },
        contentAlignment = Alignment.Center
    ) {
        val currentStyle = GalrotixTheme.typography.headline.xSmall
        val currentColor = GalrotixTheme.colors.content.primary
        val currentText = animatedCurrent?.value?.localized() ?: "-"
        val totalStyle = GalrotixTheme.typography.body.medium
        val totalColor = GalrotixTheme.colors.content.disable
        // A missing total also shows as a dash, rendering as "/-".
        val totalText = "/${total ?: "-"}".localized()
        Text(
            text = buildAnnotatedString {
                append(currentText)
                addStyle(
                    SpanStyle(
                        color = currentColor,
                        fontWeight = currentStyle.fontWeight,
                        fontFamily = currentStyle.fontFamily
                    ),
                    0,
                    currentText.length
                )
                // The second span starts where the first ends, so the styles never overlap. For
                // "3/12" the current span covers 0..1 and the total span covers 1..4.
                val start = currentText.length
                append(totalText)
                addStyle(
                    SpanStyle(
                        color = totalColor,
                        fontWeight = totalStyle.fontWeight,
                        fontFamily = totalStyle.fontFamily
                    ),
                    start,
                    totalText.length + start
                )
            }, modifier = Modifier.testTag("OnboardingProgressTest")
        )
    }
}

/**
 * Draws the track, its soft shading and, once a sweep is available, the progress arc.
 *
 * @param strokeWidth The width of the progress ring.
 * @param baseColor The color of the track.
 * @param borderWidth The offset used for the shading along the ring's edges.
 * @param sweep The animated sweep angle of the progress arc, or null when there is no progress.
 * @param progressColor The color of the progress arc.
 */
private fun DrawScope.drawProgressBackground(
    strokeWidth: Dp,
    baseColor: Color,
    borderWidth: Dp,
    sweep: State<Float>?,
    progressColor: Color,
) {
    val canvas: Canvas = drawContext.canvas

    // Order matters: the track comes first, then the edge shading over it, then the progress arc
    // on top.
    drawInnerCircle(this, strokeWidth.toPx(), baseColor)

    InnerBlurEraser(this, Color.Black, strokeWidth.toPx(), borderWidth.toPx())

    if (sweep != null) {
        drawProgressArc(this, progressColor, sweep, strokeWidth.toPx())
    }
}

/**
 * A helper function to draw the progress arc indicator.
 *
 * A blurred, semi-transparent copy of the arc is drawn into a separate layer and cut back to the
 * ring, then the sharp arc is drawn on top of it.
 *
 * @param target The `DrawScope` to draw the arc into.
 * @param color The color of the progress arc.
 * @param sweep The animated sweep angle of the progress arc.
 * @param thickness The stroke width of the progress arc in pixels.
 */
private fun drawProgressArc(
    target: DrawScope,
    color: Color,
    sweep: State<Float>,
    thickness: Float
) {
    val canvas = target.drawContext.canvas
    // The glow goes into its own layer, so the Clear paint below erases only the glow and not the
    // track already drawn.
    canvas.nativeCanvas.saveLayer(fullBoundsRect(target).toAndroidRectF(), Paint().asFrameworkPaint())

    val nativeCanvas = canvas.nativeCanvas
    // Insetting by half the stroke keeps the stroke inside the bounds. With a 100px box and 10px
    // thickness, the arc's oval spans 5 to 95.
    val halfStroke = thickness / 2
    val right = target.size.width - halfStroke
    val bottom = target.size.height - halfStroke
    val currentSweepAngle = sweep.value

    // Blurred, semi-transparent glow of the arc.
    val glowPaint = Paint().asFrameworkPaint()
    glowPaint.color = color.toArgb()
    glowPaint.style = android.graphics.Paint.Style.STROKE
    glowPaint.strokeCap = android.graphics.Paint.Cap.ROUND
    glowPaint.strokeWidth = thickness
    // Alpha 100 out of 255 makes the glow about 39% opaque.
    glowPaint.alpha = 100
    // The 6px blur spreads the glow past the ring, which is why the area outside the ring is
    // cleared next.
    glowPaint.maskFilter = BlurMaskFilter(6f, BlurMaskFilter.Blur.NORMAL)
    nativeCanvas.drawArc(halfStroke, halfStroke, right, bottom, -90f, currentSweepAngle, false, glowPaint)

    // Clear the glow outside the ring: the corners around the outer circle and the inner disc.
    val clearCanvas = canvas.nativeCanvas
    val bounds = Path().apply { addRect(target.size.toRect()) }
    val outer = Path().apply { addOval(target.size.toRect()) }
    val corners = bounds.minus(outer)
    val inner = Path().apply {
        // The disc is inset by thickness on every side. A 100px box with 10px thickness gives an
        // oval from 10 to 90.
        addOval(Rect(Offset(thickness, thickness), inflateSize(target.size, 2 * thickness)))
    }
    val arcPathToClear = corners.plus(inner)
    val clearPaint = Paint()
    clearPaint.color = Color.Blue
    // Clear zeroes the covered pixels whatever the paint color is.
    clearPaint.blendMode = BlendMode.Clear
    clearCanvas.drawPath(arcPathToClear.asAndroidPath(), clearPaint.asFrameworkPaint())
    // Restoring composites the trimmed glow onto the canvas, so the sharp arc drawn next lands
    // outside the layer.
    canvas.nativeCanvas.restore()

    // Draw the solid, sharp progress arc on top of the glow.
    target.drawArc(
        color = color,
        startAngle = -90f,
        sweepAngle = sweep.value,
        useCenter = false,
        topLeft = Offset(halfStroke, halfStroke),
        size = inflateSize(target.size, thickness),
        style = Stroke(width = thickness, cap = StrokeCap.Round)
    )
}

/**
 * A helper function to draw the track of the progress bar: the ring between the outer circle
 * and a circle inset by [strokeWidth].
 *
 * @param target The `DrawScope` to draw the circles into.
 * @param strokeWidth The thickness of the ring in pixels.
 * @param baseColor The color of the main track.
 */
private fun drawInnerCircle(
    target: DrawScope,
    strokeWidth: Float,
    baseColor: Color
) {
    val outer = Path().apply { addOval(Rect(Offset.Zero, target.size)) }
    val inner =
        Path().apply {
            addOval(
                Rect(
                    Offset(strokeWidth, strokeWidth),
                    Offset(target.size.width - strokeWidth, target.size.height - strokeWidth)
                )
            )
        }

    // Subtracting the inset oval leaves a ring exactly strokeWidth thick.
    target.drawPath(path = outer.minus(inner), color = baseColor)
}

/**
 * A helper function to shade the ring softly along its edges.
 *
 * A faint ring is drawn twice into separate layers and erased with a blurred mask, once leaving only
 * the part not covered by a copy shifted by [borderWidth], once leaving only the part near its inner edge.
 *
 * @param target The `DrawScope` to draw into.
 * @param color The color of the shading.
 * @param strokeWidth The thickness of the ring in pixels.
 * @param borderWidth The shift of the erasing shapes in pixels.
 */
private fun InnerBlurEraser(target: DrawScope, color: Color, strokeWidth: Float, borderWidth: Float) {
    val outer = Path().apply { addOval(Rect(Offset.Zero, target.size)) }
    val inner = Path().apply {
        addOval(Rect(strokeWidth, strokeWidth, target.size.width - strokeWidth, target.size.height - strokeWidth))
    }
    val ring = outer.minus(inner)
    val ringPaint = Paint()
    ringPaint.color = color
    ringPaint.style = PaintingStyle.Fill
    ringPaint.alpha = 0.2f
    ringPaint.strokeWidth = strokeWidth
    ringPaint.isAntiAlias = true

    val canvas = target.drawContext.canvas
    // Transparent SrcIn paint: erases whatever it is drawn over, with blurred edges.
    val eraser = Paint()
    eraser.color = Color.Transparent
    eraser.blendMode = BlendMode.SrcIn
    val eraserFramework = eraser.asFrameworkPaint()
    // The 2px blur softens the edge of each erased area.
    eraserFramework.maskFilter = BlurMaskFilter(2f, BlurMaskFilter.Blur.NORMAL)
    val eraserPaint = eraserFramework.asComposePaint()

    // Keep only the part of the ring not covered by a copy shifted by the border width.
    canvas.saveLayer(target.size.toRect(), Paint())
    canvas.drawPath(ring, ringPaint)
    // This full-size oval is moved right and down by borderWidth. Erasing with it leaves only a
    // thin sliver of the ring along its top-left outer edge.
    val shifted = Path().apply { addOval(Rect(Offset(borderWidth, borderWidth), target.size)) }
    canvas.drawPath(shifted, eraserPaint)
    canvas.restore()

    // Keep only the part of the ring near its inner edge.
    canvas.saveLayer(target.size.toRect(), Paint())
    canvas.drawPath(ring, ringPaint)
    val bounds = Path().apply { addRect(Rect(Offset.Zero, target.size)) }
    val inset = strokeWidth + borderWidth
    val innerEdge = Path().apply {
        // The left and top edges sit at strokeWidth + borderWidth, and the right and bottom edges
        // at size - strokeWidth. With a 300px box, an 18px stroke and a 1px border, the oval spans
        // 19 to 282. It sits 1px inside the track's inner circle at the top-left and touches it at
        // the bottom-right.
        addOval(Rect(Offset(inset, inset), inflateSize(target.size, strokeWidth * 2 + borderWidth)))
    }
    // This erases everything outside the inner-edge oval.
    canvas.drawPath(bounds.minus(innerEdge), eraserPaint)
    canvas.restore()
}

private fun fullBoundsRect(target: DrawScope): Rect {
    return Rect(Offset.Zero, target.size)
}

/**
 * Returns [size] reduced by [delta] in both width and height.
 */
private fun inflateSize(size: Size, delta: Float): Size {
    // For example, 100 by 100 with delta 10 gives 90 by 90, which suits an oval inset by half of
    // delta on each side.
    return Size(size.width - delta, size.height - delta)
}
