/*
 * Draws two surface-colored dots, each scaled by a lambda from the caller around a fixed corner
 * pivot. FeedbackMarker places both dots in a fixed-size box, and MarkerCircle draws each one.
 */
package poi.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

private val TopEndOrigin = TransformOrigin(pivotFractionX = 1f, pivotFractionY = 0f)

private val BottomEndOrigin = TransformOrigin(pivotFractionX = 1f, pivotFractionY = 1f)

@Composable
internal fun FeedbackMarker(
	largeDotScale: () -> Float,
	smallDotScale: () -> Float,
	modifier: Modifier = Modifier,
) {
	// The negative offset shifts the marker up 10dp without changing its measured size.
	Box(
		modifier = modifier
			.offset(y = (-10).dp)
			.size(width = 104.dp, height = 30.dp),
		contentAlignment = Alignment.TopStart,
	) {
		// The 20dp dot sits top-left and grows from its top-right corner.
		MarkerCircle(
			size = 20.dp,
			scale = largeDotScale,
			origin = TopEndOrigin,
		)
		// The 8dp dot sits bottom-left, inset by the theme padding, and grows from its
		// bottom-right corner.
		MarkerCircle(
			size = 8.dp,
			scale = smallDotScale,
			origin = BottomEndOrigin,
			modifier = Modifier
				.padding(horizontal = GalrotixTheme.paddings.padding16)
				.align(Alignment.BottomStart),
		)
	}
}

@Composable
private fun MarkerCircle(
	size: Dp,
	scale: () -> Float,
	origin: TransformOrigin,
	modifier: Modifier = Modifier,
) {
	Box(
		modifier = modifier
			.size(size)
			.graphicsLayer {
				// The scale is read inside the layer block, so a new value only redraws the layer,
				// without recomposition or relayout.
				val value = scale()
				scaleX = value
				scaleY = value
				transformOrigin = origin
			}
			.background(
				color = GalrotixTheme.colors.surface.primary,
				shape = CircleShape,
			),
	)
}
