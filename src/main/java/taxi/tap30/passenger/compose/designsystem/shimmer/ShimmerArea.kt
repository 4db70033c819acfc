package taxi.tap30.passenger.compose.designsystem.shimmer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * The geometry of one shimmer: the area it sweeps (the requested bounds, or the view's own bounds
 * when none were given), the pivot it is rotated about, in view coordinates, and the distance the
 * band travels to cross the whole area at the given rotation.
 */
class ShimmerArea(
    private val widthOfShimmer: Float,
    rotationInDegree: Float,
) {
    private val reducedRotation: Float = Math.toRadians(reduceRotation(rotationInDegree).toDouble()).toFloat()

    private var requestedShimmerBounds: Rect? = null
    private var shimmerSize: Size = Size.Zero

    var translationDistance: Float = 0f
        private set

    var pivotPoint: Offset = Offset.Unspecified
        private set

    var shimmerBounds: Rect = Rect.Zero
        private set

    var viewBounds: Rect = Rect.Zero
        set(value) {
            if (value == field) return
            field = value
            computeShimmerBounds()
        }

    fun updateBounds(shimmerBounds: Rect?) {
        if (requestedShimmerBounds == shimmerBounds) return
        requestedShimmerBounds = shimmerBounds
        computeShimmerBounds()
    }

    private fun computeShimmerBounds() {
        if (viewBounds.isEmpty) return
        val bounds = requestedShimmerBounds?.takeUnless { it.isEmpty } ?: viewBounds
        shimmerBounds = bounds
        pivotPoint = -viewBounds.topLeft + bounds.center
        if (shimmerSize != bounds.size) {
            shimmerSize = bounds.size
            computeTranslationDistance()
        }
    }

    /**
     * The band has to travel the projection of the area's diagonal on the rotated sweep
     * direction, plus its own width, to enter and leave the area completely.
     */
    private fun computeTranslationDistance() {
        val width = shimmerSize.width / 2
        val height = shimmerSize.height / 2
        val distanceCornerToCenter = sqrt(width.pow(2) + height.pow(2))
        if (distanceCornerToCenter == 0f) {
            translationDistance = widthOfShimmer
            return
        }
        val beta = acos(width / distanceCornerToCenter)
        val alpha = beta - reducedRotation
        val distanceCornerToRotatedCenterLine = cos(alpha) * distanceCornerToCenter
        translationDistance = distanceCornerToRotatedCenterLine * 2 + widthOfShimmer
    }

    /**
     * Maps any angle onto 0..90 degrees: the band looks the same turned by 180 degrees and
     * mirrored about the vertical.
     */
    private fun reduceRotation(rotation: Float): Float {
        val angle = (abs(rotation) % 180) - 90
        return -abs(angle) + 90
    }
}
