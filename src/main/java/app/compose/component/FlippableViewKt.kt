/*
 * Flips between two composable faces with a two-stage 3D rotation whenever the requested side
 * differs from the face on show. The view first turns edge-on to 90 degrees, the finished listener
 * then swaps the drawn face, and the view turns back to 0 before onFlipped runs. The spec's easing
 * is split into one easing per half.
 */
package app.compose.component

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import ui.options.Orientation2

@Composable
public fun FlippableView(
  side: Edge,
  flipAnimationSpec: FlipAnimationSpec,
  topSideContent: @Composable () -> Unit,
  bottomSideContent: @Composable () -> Unit,
  onFlipped: (() -> Unit)? = null,
): Unit {
  // Holds the face actually drawn; it starts at side and is reset to side whenever either content
  // lambda instance changes.
  val currentSide: MutableState<Edge> = remember(topSideContent, bottomSideContent) { mutableStateOf<Edge>(side) }
  // True while side differs from the drawn face, which drives the rotation toward 90; it turns
  // false once the listener makes them equal.
  val isFlipped: MutableState<Boolean> = remember(
    currentSide.value,
    side,
  ) { mutableStateOf<Boolean>(currentSide.value != side) }
  val targetValue: Float = when {
    isFlipped.value -> 90f
    else -> 0f
  }
  val easing: Easing = flipAnimationSpec.easing
  // Easings for the two halves of the flip: first = turning away, second = turning back
  val easings: Pair<Easing, Easing> = when {
    easing == FastOutSlowInEasing -> FastOutLinearInEasing to LinearOutSlowInEasing
    easing == LinearOutSlowInEasing -> LinearEasing to LinearOutSlowInEasing
    easing == FastOutLinearInEasing -> FastOutLinearInEasing to LinearEasing
    else -> LinearEasing to LinearEasing
  }
  val halfEasing: Easing = when {
    isFlipped.value -> easings.first
    else -> easings.second
  }
  // Each half is a separate tween of half the duration with its own delay, so a duration of 500
  // gives two 250 ms turns, each preceded by the delay.
  val rotation: State<Float> = animateFloatAsState(
    targetValue,
    tween(flipAnimationSpec.duration / 2, flipAnimationSpec.delay, halfEasing),
    label = "flip",
    finishedListener = {
      // End of the first half swaps the shown side; end of the second half reports the finished flip
      if (currentSide.value == side) {
        onFlipped?.invoke()
      } else {
        currentSide.value = side
      }
    },
  )
  // The sign changes with the half: the first half goes from 0 to 90, the second from -90 back to
  // 0, so the new face turns in from the opposite edge.
  val direction: Int = when {
    isFlipped.value -> 1
    else -> -1
  }
  // The face is swapped only at the edge-on point, where neither face can be seen.
  val content: @Composable () -> Unit = when (currentSide.value) {
        Edge.TOP -> topSideContent
        Edge.BOTTOM -> bottomSideContent
      }
  Box(
    Modifier.graphicsLayer {
      when (flipAnimationSpec.flipDirection) {
         Orientation2.HORIZONTAL ->  {
          rotationY = direction * rotation.value
        }
         Orientation2.VERTICAL ->  {
          rotationX = direction * rotation.value
        }
      }
      cameraDistance = flipAnimationSpec.cameraDistance
    }
  ) {
    content.invoke()
  }
}

@Composable
@Preview(device = "spec:width=411dp,height=891dp", showBackground = true)
public fun Preview(): Unit {
  // side never changes here, so the red face stays on show and no flip runs.
  FlippableView(
    side = Edge.BOTTOM,
    flipAnimationSpec = FlipAnimationSpec(500),
    topSideContent = { Box(Modifier.fillMaxSize().background(Color.Blue)) },
    bottomSideContent = { Box(Modifier.fillMaxSize().background(Color.Red)) },
  )
}
