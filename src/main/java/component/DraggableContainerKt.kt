/*
 * Places one piece of content in a centered Box and lets the user drag it. The caller applies the
 * supplied modifier, which pins the content to the center-end edge, shifts it by two remembered
 * offsets, and turns drag gestures into changes to those offsets. Drag start, end and cancel are
 * also emitted as interactions from a coroutine scope.
 */
package component

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
@Suppress("ComposableModifierFactory")
fun DraggableContainer(
    modifier: Modifier = Modifier,
    draggableContent: @Composable (draggableModifier: Modifier) -> Unit,
) {
    // I'm letting the outer-most composable set the whole container's width and height
    Box(modifier, contentAlignment = Alignment.Center) {
        val interactionSource = remember { MutableInteractionSource() }
        val coroutineScope = rememberCoroutineScope()
        // The offsets start at zero, so the content first sits at the center-end edge, and
        // remembering them keeps the drag total across recompositions.
        val offsetX: MutableState<Float> = remember { mutableStateOf(0f) }
        val offsetY: MutableState<Float> = remember { mutableStateOf(0f) }
        draggableContent(
            Modifier.align(Alignment.CenterEnd)
                .offset {
                    // Each value is rounded to whole pixels, so an offset of 12.6 becomes 13.
                    IntOffset(
                        x = offsetX.value.roundToInt(),
                        y = offsetY.value.roundToInt()
                    )
                }
                .pointerInput(Unit) {
                    // Reports the drag's start, stop and cancel to the interaction source
                    var dragStart: DragInteraction.Start? = null
                    // Keyed on Unit, this gesture loop is not restarted when the composable
                    // recomposes.
                    detectDragGestures(
                        onDragStart = {
                            coroutineScope.launch {
                                dragStart = DragInteraction.Start()
                                dragStart?.let { interactionSource.emit(it) }
                            }
                        },
                        onDragCancel = {
                            coroutineScope.launch {
                                // Cancel and Stop wrap the stored Start so that they pair with it,
                                // and nothing is emitted if no Start was stored.
                                dragStart?.let { interactionSource.emit(DragInteraction.Cancel(it)) }
                            }
                        },
                        onDragEnd = {
                            coroutineScope.launch {
                                dragStart?.let { interactionSource.emit(DragInteraction.Stop(it)) }
                            }
                        }
                    ) { change, dragAmount ->
                        offsetX.value -= dragAmount.x // reverse the x-axis drag amount
                        // For example, a drag of 10 px right and 5 px down adds -10 to offsetX and
                        // 5 to offsetY, so the content moves left and down.
                        offsetY.value += dragAmount.y
                    }
                }
        )
    }
}
