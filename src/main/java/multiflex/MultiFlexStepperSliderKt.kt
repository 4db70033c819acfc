/*
 * Draws a step track on a Canvas and turns taps and horizontal drags into step indices. Each
 * BoxWithConstraints builds a StepperPointerLayout from its own measured width. selectStepAt maps
 * a touch x to the nearest step through that layout and sends it to StepperPointerCallbacks. The
 * callbacks either report the new step or start the shake held in StepperShakeParams. The lowest
 * allowed step is the index at first composition, and it stays fixed.
 */
package multiflex

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * A stepper slider over stepCount steps. A tap or a drag picks the nearest step. Steps below the
 * one selected when the slider first showed are blocked: reaching for one shakes the thumb and
 * calls onDecreaseRequestInvalid instead of changing the step. With hint icons, each step shows its
 * icon above it.
 */
@Composable
fun MultiFlexStepperSlider(
    stepCount: Int,
    modifier: Modifier = Modifier,
    onStepChange: (Int) -> Unit,
    currentStepIndex: Int,
    hintIconUrls: List<String?> = emptyList(),
    hintIconContent: @Composable (iconUrl: String, iconModifier: Modifier) -> Unit = { _, _ -> },
    onDecreaseRequestInvalid: () -> Unit = {},
) {
    // The index is remembered once, so later changes to currentStepIndex never move the lower
    // bound.
    val minimumStep = remember { currentStepIndex }
    val density = LocalDensity.current
    // The Animatable survives recomposition, so a shake that is running keeps its offset while the
    // slider redraws.
    val shake = StepperShakeParams(density, remember { Animatable(0f) })
    val scope = rememberCoroutineScope()
    // The callbacks read the latest index through this state, even in a callback object captured
    // by an earlier pointerInput block.
    val currentStep by rememberUpdatedState(currentStepIndex)
    // onSelectedStepChange filters out repeats, because a drag reports the same step on many
    // pointer events.
    val callbacks = StepperPointerCallbacks(
        onTouchPositionChange = {},
        onSelectedStepChange = { step -> if (step != currentStep) onStepChange(step) },
        onBlockedStepDrag = {
            onDecreaseRequestInvalid()
            scope.launch {
                // A short left-right shake that settles back on the thumb's place.
                val amplitude = with(shake.density) { 6.dp.toPx() }
                // At a density of 2.5, the shake moves to 15, -15, 7.5 and then 0 px, taking about
                // 240 ms. Each blocked event launches a new shake and calls
                // onDecreaseRequestInvalid again.
                for (target in listOf(amplitude, -amplitude, amplitude / 2, 0f)) {
                    shake.shakeOffsetPx.animateTo(target, tween(durationMillis = 60))
                }
            }
        },
    )
    // The colours are read during composition because the Canvas draw block cannot read the theme.
    val trackColor = GalrotixTheme.colors.content.tertiary
    val activeColor = GalrotixTheme.colors.content.primary

    Column(modifier = modifier) {
        // This box computes the same geometry as the track box below, so each hint icon lines up
        // over its step dot.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            val thumbRadius = with(density) { 10.dp.toPx() }
            val maxWidth = constraints.maxWidth.toFloat()
            // For example, with 300 px of width, a 25 px radius and 4 steps, the span is 250 / 3 ≈
            // 83.3. The centres are then at 25, 108.3, 191.7 and 275. With one step or none, the
            // span is 0.
            val span = if (stepCount > 1) (maxWidth - 2 * thumbRadius) / (stepCount - 1) else 0f
            val layout = StepperPointerLayout(
                steps = stepCount,
                thumbRadiusInPx = thumbRadius,
                maxWidthInPx = maxWidth,
                stepSpanInPx = span,
                stepCenterInPx = { index -> thumbRadius + index * span },
            )
            // With no hint URLs, the 28dp hint row is left out, and the track sits at the top.
            if (hintIconUrls.isNotEmpty()) {
                Box(modifier = Modifier.fillMaxWidth().height(28.dp)) {
                    // take(stepCount) drops any extra URLs. A null URL leaves its slot empty but
                    // keeps the indices of the URLs after it.
                    hintIconUrls.take(stepCount).forEachIndexed { index, url ->
                        if (url == null) return@forEachIndexed
                        // Subtracting 12dp, half of the 24dp icon, centres the icon on its step.
                        val x = layout.stepCenterInPx(index) - with(density) { 12.dp.toPx() }
                        hintIconContent(url, Modifier.offset { IntOffset(x.roundToInt(), 0) }.size(24.dp))
                    }
                }
            }
        }
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
        ) {
            val thumbRadius = with(density) { 10.dp.toPx() }
            val maxWidth = constraints.maxWidth.toFloat()
            val span = if (stepCount > 1) (maxWidth - 2 * thumbRadius) / (stepCount - 1) else 0f
            val layout = StepperPointerLayout(stepCount, thumbRadius, maxWidth, span) { index -> thumbRadius + index * span }
            // Both detectors restart when the layout or minimumStep compares unequal to the
            // previous value.
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .pointerInput(layout, minimumStep) {
                        detectTapGestures { offset -> selectStepAt(offset.x, layout, minimumStep, callbacks) }
                    }
                    .pointerInput(layout, minimumStep) {
                        // Each drag event is resolved on its own, so crossing below the minimum
                        // can block several times in one drag.
                        detectHorizontalDragGestures { change, _ ->
                            callbacks.onTouchPositionChange(change.position.x)
                            selectStepAt(change.position.x, layout, minimumStep, callbacks)
                        }
                    }
            ) {
                val centerY = size.height / 2
                // With stepCount 0, both ends fall at the thumb radius, so the track has zero
                // length.
                drawLine(
                    color = trackColor,
                    start = Offset(layout.stepCenterInPx(0), centerY),
                    end = Offset(layout.stepCenterInPx((stepCount - 1).coerceAtLeast(0)), centerY),
                    strokeWidth = 4.dp.toPx(),
                    cap = StrokeCap.Round,
                )
                // The dots from index 0 through the current step use the active colour.
                for (index in 0 until stepCount) {
                    drawCircle(
                        color = if (index <= currentStepIndex) activeColor else trackColor,
                        radius = 3.dp.toPx(),
                        center = Offset(layout.stepCenterInPx(index), centerY),
                    )
                }
                if (stepCount > 0) {
                    // The index is clamped to a valid step, and the shake offset is added to it.
                    // Reading the Animatable's value here redraws the thumb on each animation
                    // frame.
                    drawCircle(
                        color = activeColor,
                        radius = layout.thumbRadiusInPx,
                        center = Offset(
                            layout.stepCenterInPx(currentStepIndex.coerceIn(0, stepCount - 1)) +
                                shake.shakeOffsetPx.value,
                            centerY,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Picks the step nearest to x. A step below minimumStep is refused through onBlockedStepDrag.
 */
private fun selectStepAt(
    x: Float,
    layout: StepperPointerLayout,
    minimumStep: Int,
    callbacks: StepperPointerCallbacks,
) {
    // With no steps, there is nothing to select.
    if (layout.steps <= 0) return
    // With a span of 0 or less, every touch maps to step 0. Otherwise x = 140 in the example above
    // gives (140 - 25) / 83.3 ≈ 1.38, which rounds to step 1.
    val step = if (layout.stepSpanInPx <= 0f) 0
    else ((x - layout.thumbRadiusInPx) / layout.stepSpanInPx).roundToInt().coerceIn(0, layout.steps - 1)
    // Any step below the starting index is refused.
    if (step < minimumStep) {
        callbacks.onBlockedStepDrag()
    } else {
        callbacks.onSelectedStepChange(step)
    }
}
