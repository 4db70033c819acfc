/*
 * Paints a moving gradient band over composable content. startAnimation drives a progress value
 * from 0 to 1. On each draw, that progress is combined with the ShimmerArea's translation distance
 * and pivot into a matrix, which shifts and rotates one shared gradient shader. A rectangle is
 * then painted with that shader inside a separate layer, so the blend mode mixes the band with the
 * content drawn in that layer.
 */
package taxi.tap30.passenger.compose.designsystem.shimmer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.withSaveLayer

/**
 * Draws the content, then the gradient band over it with [blendMode], moved across the
 * [ShimmerArea] as the animation runs from 0 to 1.
 */
class ShimmerEffect(
    private val animationSpec: AnimationSpec<Float>,
    private val blendMode: BlendMode,
    private val rotation: Float,
    shaderColors: List<Color>,
    shaderColorStops: List<Float>?,
    shimmerWidth: Float,
) {
    /**
     * Reading this value in draw makes each animation frame redraw. Before the animation starts it
     * stays at 0, the band's start position.
     */
    private val animatedState = Animatable(0f)

    /**
     * Reused and reset on every draw, so no matrix is created per frame.
     */
    private val transformationMatrix = android.graphics.Matrix()

    /**
     * The gradient is centred on x = 0 and spans shimmerWidth, so a 400 px width runs from -200 to
     * 200; the matrix moves it.
     */
    private val shader = LinearGradientShader(
        from = Offset(-shimmerWidth / 2, 0f),
        to = Offset(shimmerWidth / 2, 0f),
        colors = shaderColors,
        colorStops = shaderColorStops,
    )

    private val paint = Paint().apply {
        isAntiAlias = true
        style = PaintingStyle.Fill
        blendMode = this@ShimmerEffect.blendMode
        shader = this@ShimmerEffect.shader
    }

    /**
     * Default paint for the layer itself.
     */
    private val emptyPaint = Paint()

    /**
     * Runs the sweep; with a repeating spec this suspends for as long as the caller's scope lives.
     */
    suspend fun startAnimation() {
        // Each call restarts the sweep from the beginning.
        animatedState.snapTo(0f)
        animatedState.animateTo(targetValue = 1f, animationSpec = animationSpec)
    }

    fun ContentDrawScope.draw(shimmerArea: ShimmerArea) {
        // Until the node is placed and its area is non-empty, the content is drawn without a band.
        if (shimmerArea.shimmerBounds.isEmpty || shimmerArea.viewBounds.isEmpty) {
            drawContent()
            return
        }

        val progress = animatedState.value
        // Band centre moves from the pivot minus half the distance to the pivot plus half. With
        // distance 600 and pivot x 100, progress 0 gives -200 and progress 0.5 gives 100.
        val traversal = -shimmerArea.translationDistance / 2 +
            shimmerArea.translationDistance * progress +
            shimmerArea.pivotPoint.x

        transformationMatrix.reset()
        transformationMatrix.setTranslate(traversal, 0f)
        // Translating first and then rotating about the pivot moves the band along the tilted
        // direction.
        transformationMatrix.postRotate(rotation, shimmerArea.pivotPoint.x, shimmerArea.pivotPoint.y)
        shader.setLocalMatrix(transformationMatrix)

        val drawArea = size.toRect()
        drawIntoCanvas { canvas ->
            canvas.withSaveLayer(bounds = drawArea, paint = emptyPaint) {
                // Content goes into the layer first, so the band's blend mode treats it as the
                // destination.
                drawContent()
                canvas.drawRect(drawArea, paint)
            }
        }
    }
}
