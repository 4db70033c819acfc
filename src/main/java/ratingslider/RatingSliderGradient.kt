package ratingslider

import androidx.compose.ui.graphics.Color

/**
 * The gradient that fills the rating track up to [endX].
 *
 * @param startColor color for the left of the track
 * @param endColor color for the right of the track
 * @param endX horizontal position where the gradient ends
 */
data class RatingSliderGradient(val startColor: Color, val endColor: Color, val endX: Float)
