/*
 * Lays out a feedback bubble above a two-dot marker in a centered column, and starts their
 * entrance animation once, when this composable first enters composition. One remembered animation
 * state supplies all three scale values. Each value is passed down as a lambda, so it is read
 * where the child calls it rather than while this function composes.
 */
package poi.feedback

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Symmetric ease-in-out curve shared by both fade specs.
 */
val FeedbackEasing = CubicBezierEasing(0.5f, 0f, 0.5f, 1f)

val QuickFadeSpec = tween<Float>(
	durationMillis = 120,
	easing = FeedbackEasing,
)

val FadeSpec = tween<Float>(
	durationMillis = 160,
	easing = FeedbackEasing,
)

/**
 * A damping ratio below 1 lets the bubble overshoot before it settles.
 */
val BubbleSpringSpec = spring<Float>(
	dampingRatio = 0.61f,
	stiffness = 349f,
)

@Composable
fun PoiFeedback(
	text: String,
	variant: FeedbackBubbleVariant,
	onThumbUp: () -> Unit,
	onThumbDown: () -> Unit,
	modifier: Modifier = Modifier,
) {
	val animationState = rememberPoiFeedbackAnimationState()
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		FeedbackBubble(
			text = text,
			scale = { animationState.bubbleScale.value },
			variant = variant,
			onThumbUp = onThumbUp,
			onThumbDown = onThumbDown,
		)
		FeedbackMarker(
			largeDotScale = { animationState.largeDotScale.value },
			smallDotScale = { animationState.smallDotScale.value },
		)
	}
}

@Composable
private fun rememberPoiFeedbackAnimationState(): PoiFeedbackAnimationState {
	val state = remember { PoiFeedbackAnimationState() }
	// Keyed on Unit, so the entrance runs once per entry into composition and does not restart on
	// recomposition.
	LaunchedEffect(Unit) {
		state.animateIn()
	}
	return state
}
