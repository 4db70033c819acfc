/*
 * Draws a horizontal stepper slider: a thin track, a filled part up to the thumb, one dot per step
 * and a round thumb, plus a label bubble above the thumb while it is dragged. StepperSlider holds
 * the thumb position in pixels and the chosen step index, and the drawing helpers read the
 * animated position only. detectStepperGestures turns raw pointer events into drag, release and
 * cancel callbacks. Dragging updates the raw position and the step, and release snaps the position
 * onto that step's x. Each change of step index is passed to onStepIndexChange.
 */
package flexibleprice

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.text3.ColorPalette
import app.theme2.GalrotixTheme as AppTheme2
import kotlin.math.abs
import kotlin.math.roundToInt
import taxi.tap30.passenger.core.compose.R

@Composable
fun StepperSlider(
    numberOfSteps: Int,
    tooltipLabel: String? = null,
    modifier: Modifier = Modifier,
    onStepIndexChange: (Int) -> Unit
) {
    val density = LocalDensity.current
    // Thumb x in pixels from the left edge, kept within 0..width by updateSlider.
    var sliderPosition by remember { mutableFloatStateOf(0f) }
    var selectedStep by remember { mutableIntStateOf(0) }
    var isTooltipVisible by remember { mutableStateOf(false) }

    // The drawing helpers get this State object rather than its value, so they read it inside
    // offset and draw lambdas; as it animates, only layout or drawing reruns, not composition.
    val animatedSliderPosition = animateFloatAsState(sliderPosition)

    // invoke onStepIndexChange when selectedStep changes
    LaunchedEffect(selectedStep) {
        onStepIndexChange(selectedStep)
    }

    // Forced left to right, so a pointer x and the drawing offsets share one direction even in
    // right-to-left locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        BoxWithConstraints(
            modifier = modifier
                .fillMaxWidth()
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // The slider only claims 20.dp of height; the tooltip is drawn above it
                    val sliderHeight = 20.dp.roundToPx()
                    // Reports only the 20.dp height but places the full content at the origin; the
                    // tooltip's negative y offset draws outside this height, and the height does
                    // not grow to include it.
                    layout(placeable.width, sliderHeight) {
                        placeable.placeRelative(0, 0)
                    }
                }) {
            val widthInPx = with(density) { maxWidth.toPx() }

            // No label is shown on step 0 or once a drag has ended or been cancelled.
            if (selectedStep != 0 && isTooltipVisible && tooltipLabel != null) {
                Tooltip(animatedSliderPosition, this@BoxWithConstraints.maxWidth, tooltipLabel.orEmpty())
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .pointerInput(numberOfSteps, widthInPx) {
                        // With a 300px width and 4 steps, each step is 100px apart: steps sit at
                        // 0, 100, 200 and 300.
                        val stepWidth = widthInPx / (numberOfSteps - 1)

                        fun updateSlider(position: Float) {
                            sliderPosition = position.coerceIn(0f, widthInPx)
                            // Rounds to the nearest step: x = 160 gives 1.6, so step 2.
                            selectedStep = (sliderPosition / stepWidth)
                                .roundToInt()
                                .coerceIn(0, numberOfSteps - 1)
                        }

                        detectStepperGestures(
                            onDrag = { xPos ->
                                isTooltipVisible = true
                                updateSlider(xPos)
                            },
                            onDragEnd = { xPos ->
                                updateSlider(xPos)
                                sliderPosition = selectedStep * stepWidth
                                isTooltipVisible = false
                            },

                            onCancel = {
                                isTooltipVisible = false
                            }
                        )
                    }, contentAlignment = Alignment.CenterStart
            ) {
                BackgroundRectangle()
                SelectionRectangle(animatedSliderPosition)
                StepDots(numberOfSteps, selectedStep)
                ThumbIndicator(animatedSliderPosition, this@BoxWithConstraints.maxWidth)
            }
        }
    }
}

@Composable
private fun Tooltip(animatedSliderPosition: State<Float>, maxWidth: Dp, tooltipLabel: String) {
    val density = LocalDensity.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .width(92.dp)
            .offset {
                // Keeps the bubble's anchor at least 10.dp from the right edge.
                val maxOffset = with(density) { (maxWidth - 10.dp).toPx() }
                val constrainedPosition = animatedSliderPosition.value.coerceIn(0f, maxOffset)
                // Subtracts half the 92.dp width to center the bubble over the thumb; at density 1
                // with maxWidth 300.dp, a position of 295 is clamped to 290 and the bubble's left
                // edge lands at 244.
                val centeredPosition = constrainedPosition - (with(density) { 92.dp.toPx() } / 2)
                IntOffset(
                    x = centeredPosition.toInt(),
                    y = -with(density) { 50.dp.toPx() }.toInt()
                )
            }) {
        Text(
            text = tooltipLabel,
            modifier = Modifier
                .clip(AppTheme2.shapes.pill)
                .background(AppTheme2.colors.surface.inversePrimary)
                .padding(horizontal = 12.dp, vertical = 4.dp),
            color = AppTheme2.colors.content.onInverse,
            style = AppTheme2.typography.label.medium
        )
        // Pointer graphic under the label, pulled up 2.dp so it touches the pill.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.stepper_tooltip_drop_down),
            contentDescription = null,
            modifier = Modifier
                .offset(y = (-2).dp)
                .size(16.dp, 8.dp)
        )
    }
}

@Composable
private fun BackgroundRectangle() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(2.dp)
            .background(ColorPalette.gray300)
    )
}

/**
 * The Spacer sets no width; the rectangle's width is the animated thumb x, so the filled part
 * follows the thumb.
 */
@Composable
private fun SelectionRectangle(animatedSliderPosition: State<Float>) {
    val inversePrimaryColor = AppTheme2.colors.surface.inversePrimary
    Spacer(
        modifier = Modifier
            .drawBehind {
                drawRect(
                    color = inversePrimaryColor,
                    topLeft = Offset.Zero,
                    size = Size(animatedSliderPosition.value, size.height)
                )
            }
            .height(2.dp)
    )
}

@Composable
private fun StepDots(numberOfSteps: Int, selectedStep: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top
    ) {
        repeat(numberOfSteps) { index ->
            val isFirst = index == 0
            val isLast = index == numberOfSteps - 1
            // The secondary-colored padding frames each dot in a gap that interrupts the track.
            // The first and last dots have no outer padding, so SpaceBetween puts them flush with
            // the slider's ends. A middle dot is 12.dp wide, an end dot 8.dp.
            Spacer(
                modifier = Modifier
                    .background(AppTheme2.colors.surface.secondary)
                    .padding(
                        start = if (isFirst) 0.dp
                        else 4.dp,
                        end = if (isLast) 0.dp
                        else 4.dp,
                    )
                    .size(4.dp)
                    .background(
                        color = if (index <= selectedStep) {
                            AppTheme2.colors.surface.inversePrimary
                        } else {
                            AppTheme2.colors.content.disable
                        }
                    )
            )
        }
    }
}

@Composable
private fun ThumbIndicator(animatedSliderPosition: State<Float>, maxWidth: Dp) {
    val density = LocalDensity.current
    Spacer(
        modifier = Modifier
            .offset {
                // Shifts left by half the 20.dp thumb to center it on the position. The clamp
                // keeps it fully inside: at x = 0 it sits at 0, and near the right end it stops at
                // maxWidth - 20.dp.
                IntOffset(
                    x = with(density) {
                        (animatedSliderPosition.value.toDp() - 10.dp)
                            .coerceIn(0.dp, (maxWidth - 20.dp))
                            .toPx()
                    }.toInt(), y = 0
                )
            }
            .size(20.dp)
            .clip(AppTheme2.shapes.pill)
            .border(2.dp, AppTheme2.colors.surface.inversePrimary, AppTheme2.shapes.pill)
            .background(AppTheme2.colors.surface.primary)
    )
}

/**
 * Runs one endless loop over the first pointer only. A press resets the direction, a mostly
 * horizontal move past the touch slop becomes a drag, and a mostly vertical move hands the gesture
 * to the parent until the next press.
 */
private suspend fun PointerInputScope.detectStepperGestures(
    onDrag: (Float) -> Unit,
    onDragEnd: (Float) -> Unit,
    onCancel: () -> Unit,
) {
    val horizontalSlop = viewConfiguration.touchSlop

    awaitPointerEventScope {
        var gesture = DragDirection.Undecided
        var downPosition = Offset.Zero

        while (true) {
            val event = awaitPointerEvent()
            val change = event.changes.first()

            when {
                // The press itself is not consumed and triggers no callback.
                change.changedToDown() -> {
                    downPosition = change.position
                    gesture = DragDirection.Undecided
                }

                // Placed before the release check, so after a hand-off even the lift is ignored
                // and onDragEnd is not called.
                gesture == DragDirection.LeftToParent -> continue

                // Also reached while still Undecided, so a tap without movement ends with
                // onDragEnd at the tap's x and selects the nearest step.
                change.changedToUp() -> {
                    onDragEnd(change.position.x)
                    event.changes.forEach { it.consume() }
                }

                change.positionChanged() -> {
                    if (gesture == DragDirection.Undecided) {
                        val delta = change.position - downPosition
                        val horizontalDistance = abs(delta.x)
                        val verticalDistance = abs(delta.y)

                        // A mostly vertical move beyond the touch slop is left to the parent
                        val isLeftToParent = verticalDistance > horizontalSlop && verticalDistance > horizontalDistance

                        gesture = when {
                            isLeftToParent -> DragDirection.LeftToParent
                            horizontalDistance > horizontalSlop -> DragDirection.Horizontal
                            else -> DragDirection.Undecided
                        }
                    }

                    when (gesture) {
                        DragDirection.LeftToParent -> {
                            // Called once; later events for this gesture hit the skip branch
                            // above.
                            onCancel()
                        }

                        DragDirection.Horizontal -> {
                            onDrag(change.position.x)
                            // Consumed so an enclosing scrollable does not also act on the
                            // horizontal drag.
                            event.changes.forEach { it.consume() }
                        }

                        DragDirection.Undecided -> Unit
                    }
                }
            }
        }
    }
}
