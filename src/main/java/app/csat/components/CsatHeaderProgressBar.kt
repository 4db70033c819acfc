/*
 * Draws a header progress bar that fills linearly over ten seconds and then calls onTimeOut. It
 * restarts from empty whenever the screen state changes and stays empty once the rating is Done.
 */
package app.csat.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shapes.CalbevanTheme as AppTheme
import app.csat2.CsatScreenState
import csat.CsatViewModel

@Composable
fun CsatHeaderProgressBar(
    state: CsatViewModel.State,
    modifier: Modifier = Modifier,
    onTimeOut: () -> Unit,
) {
    val animatable = remember { Animatable(0f) }
    // Keyed on state, so each new state cancels the running fill and starts this block again.
    // onTimeOut therefore runs only if one state stays unchanged for the full ten seconds.
    LaunchedEffect(state) {
        // reset animatable
        animatable.snapTo(0f)
        // In Done the bar stays at 0 and no timeout fires.
        if (state.csat is CsatScreenState.Done) return@LaunchedEffect
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 10 * 1000, // 10 seconds
                easing = LinearEasing
            )
        )
        onTimeOut()
    }
    LinearProgressIndicator(
        progress = animatable.value,
        modifier = modifier
            .fillMaxWidth()
            .height(6.dp),
        color = AppTheme.colors.surface.inversePrimary.copy(0.1f),
        backgroundColor = AppTheme.colors.surface.primary
    )
}
