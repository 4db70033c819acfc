/*
 * Draws a toggle switch and keeps a swipeable state in step with a caller-owned value. Switch
 * holds no checked state of its own: a tap reports the opposite value through onToggle, and the
 * thumb moves only when the caller passes a new checked. rememberSwipeableStateFor links a
 * SwipeableState to an external value both ways, animating toward it when it changes and reporting
 * settled swipes back.
 */
package app.compose.component

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeableState
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.extension.animate
import app.ui.theme.Spacing
import app.ui.theme.disabledBackground
import app.ui.theme.separator
import taxi.tap30.passenger.core.compose.R
import designsystem.components.LoadingProgressIndicator

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Switch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = !loading,
    switchModifier: Modifier = Modifier.size(width = 36.dp, height = 24.dp),
    circleSize: Dp = 18.dp,
    tickSize: Dp = 10.dp,
    shape: Shape = MaterialTheme.shapes.medium,
    onToggle: (newValue: Boolean) -> Unit,
) {
    // Target is 1 when checked and 0 otherwise; it drives both the thumb offset and the track
    // color.
    val circleStart = animate(if (checked) 1f else 0f)
    // With the default 36dp-wide track and 3dp padding the inner width is 30dp, so the 18dp thumb
    // plus this gap fills it: unchecked gives 12dp, checked 0dp, and 0.5 gives 6dp.
    val startPadding = 12.dp * (1f - circleStart)
    // While enabled the track blends from separator to primary by circleStart; when disabled,
    // including the default while loading, it is flat disabledBackground whatever checked is.
    val background: Color = when {
        enabled ->
            lerp(
                MaterialTheme.colors.separator,
                MaterialTheme.colors.primary,
                circleStart,
            )
        else -> MaterialTheme.colors.disabledBackground
    }
    Card(
        modifier = switchModifier,
        onClick = { onToggle(!checked) },
        enabled = enabled,
        shape = shape,
        backgroundColor = background,
        contentColor = contentColorFor(background),
        elevation = Spacing.zero,
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(all = 3.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Spacer(modifier = Modifier.width(startPadding))
            Box(contentAlignment = Alignment.TopStart) {
                Circle(
                    color = MaterialTheme.colors.background,
                    modifier = Modifier.size(circleSize),
                )
                // The tick is drawn centered over the thumb only when checked.
                if (checked) {
                    Image(
                        painter = painterResource(R.drawable.ic_tick_bold),
                        contentDescription = null,
                        modifier = Modifier
                            .size(tickSize)
                            .align(Alignment.Center),
                    )
                }
                // The loading indicator sits over the thumb at the Box's top-start corner.
                if (loading) {
                    LoadingProgressIndicator(
                        modifier = Modifier.size(16.dp),
                    )
                }
            }
        }
    }
}

@ExperimentalMaterialApi
@Composable
fun <T : Any> rememberSwipeableStateFor(
    value: T,
    onValueChange: (T) -> Unit,
    animationSpec: AnimationSpec<Float> = SpringSpec(),
): SwipeableState<T> {
    // Remembered without keys, so the initial value and animationSpec are read only on first
    // composition and later changes to them are ignored.
    val swipeableState = remember {
        SwipeableState(
            initialValue = value,
            animationSpec = animationSpec,
            confirmStateChange = { true },
        )
    }
    // Flipped to restart the animation effect when the swipe settles on a value other than the given one.
    val forceAnimationCheck = remember { mutableStateOf(false) }
    // Restarts when the caller's value changes or the flag flips, then animates the state to value
    // if it is not there already.
    LaunchedEffect(value, forceAnimationCheck.value) {
        if (value != swipeableState.currentValue) {
            swipeableState.animateTo(value)
        }
    }
    // Runs whenever the state settles on a new value; one that differs from value is reported and
    // the flag flipped, so the LaunchedEffect animates back if the caller keeps its old value.
    DisposableEffect(swipeableState.currentValue) {
        if (value != swipeableState.currentValue) {
            onValueChange(swipeableState.currentValue)
            forceAnimationCheck.value = !forceAnimationCheck.value
        }
        NoOpDisposable()
    }
    return swipeableState
}
