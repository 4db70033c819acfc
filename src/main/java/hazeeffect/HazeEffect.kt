package hazeeffect

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.ExperimentalHazeApi
import dev.chrisbanes.haze.HazeInputScale
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.HazeState as FabInteractionState

/**
 * Default blur radius used by the haze effects below.
 */
val optimizedHazeBlurRadius = 16.dp
/**
 * Shared by both effects below. A fixed 0.5 scale blurs a half-size copy of the content.
 */
private val inputScale: HazeInputScale = HazeInputScale.Fixed(0.5f)

@OptIn(ExperimentalHazeApi::class)
fun Modifier.blurEffect(
    haze: FabInteractionState,
    shape: Shape = RoundedCornerShape(999.dp),
    blurRadius: Dp = optimizedHazeBlurRadius
): Modifier = hazeEffect(state = haze) {
    blurEnabled = true
    backgroundColor = Color.White
    tints = listOf(HazeTint(Color.White.copy(alpha = 0.8f)))
    this.blurRadius = blurRadius
    // A zero noise factor keeps the blurred surface free of grain.
    noiseFactor = 0f
    // Qualified with the package because inside this block a bare inputScale refers to the
    // receiver's own property.
    this.inputScale = hazeeffect.inputScale
    // With no progressive gradient, the blur strength is uniform across the whole shape.
    progressive = null
}.border(
    width = 1.dp,
    brush = Brush.verticalGradient(
        colorStops = *arrayOf(
            0f to Color.White,
            0.5f to Color.Transparent, // Middle: invisible
            1f to Color.White
        )
    ),
    shape = shape
)


/**
 * Haze effect with configurable background color and blur radius.
 *
 * @param haze The interaction state for the blur effect
 * @param backgroundColor The base background color of the effect
 * @param blurRadius The blur radius (default: [optimizedHazeBlurRadius])
 */
@OptIn(ExperimentalHazeApi::class)
fun Modifier.optimizedHazeEffect(
    haze: FabInteractionState,
    backgroundColor: Color,
    blurRadius: Dp = optimizedHazeBlurRadius
): Modifier {

    return hazeEffect(
        state = haze
    ) {
        blurEnabled = true
        this.backgroundColor = backgroundColor
        this.blurRadius = blurRadius
        noiseFactor = 0f
        this.inputScale = hazeeffect.inputScale
        progressive = null
    }
}
