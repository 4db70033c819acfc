/*
 * A floating action button that reveals itself in timed stages. After a delay, a pill slides up
 * holding a fixed icon. The icon's side padding then shrinks while extra content grows in beside
 * it, and finally a shimmer is applied. Three remembered flags drive these stages, and one
 * coroutine sets them once, in order. The outer `visible` parameter fades and scales the whole
 * button on its own, apart from that sequence.
 */
package designsystem.components.fab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseInBack
import androidx.compose.animation.core.EaseOutElastic
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.extension.conditional
import app.designsystem.extension.slideDown
import app.designsystem.extension.slideUpEnter
import app.theme2.GalrotixTheme as AppTheme2
import app.theme2.PassengerPreviewTheme
import designsystem.R
import kotlinx.coroutines.delay
import unnamed.shimmerAnimation

@Composable
fun ExpandableWithFixedContentAnimatedFab(
    expandedContent: @Composable () -> Unit,
    fixedIcon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    visible: Boolean = true,
    contentDurationMillis: Int = 1000,
    initialDelayMillis: Int = 1000,
    paddingDurationMillis: Int = 1500,
    iconDelayMillis: Int = 1000,
    onClick: () -> Unit = {},
) {
    // Only the LaunchedEffect below writes these three flags, and it only ever sets them to true,
    // so each stage stays on once reached.
    val expandedVisible = remember { mutableStateOf(false) }
    val iconVisible = remember { mutableStateOf(false) }
    val shimmerVisible = remember { mutableStateOf(false) }
    // The padding animates from 16dp to 8dp when iconVisible turns true. EaseOutElastic makes it
    // overshoot and settle, which gives a bounce as the content appears.
    val animatedPadding = animateDpAsState(
        targetValue = if (iconVisible.value) 8.dp else 16.dp,
        animationSpec = tween(
            durationMillis = paddingDurationMillis,
            easing = EaseOutElastic
        )
    )

    // Keyed on Unit, so the sequence runs once while the composable stays in composition. Later
    // changes to the delay parameters do not restart it. It sits outside the outer
    // AnimatedVisibility, so it runs even while visible is false. With the defaults, the pill
    // appears at 1000ms, the content and padding change start at 2000ms, and the shimmer starts at
    // 3000ms.
    LaunchedEffect(Unit) {
        delay(initialDelayMillis.toLong())
        expandedVisible.value = true
        // The wait equals the slide-up duration, so the expanded content starts only after the
        // pill has finished entering.
        delay(contentDurationMillis.toLong())
        iconVisible.value = true
        delay(iconDelayMillis.toLong())
        shimmerVisible.value = true
    }

    // These transitions apply only to changes in the caller's visible flag, not to the staged
    // reveal.
    val enter = fadeIn() + scaleIn()
    val exit = fadeOut() + scaleOut()

    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = enter,
        exit = exit
    ) {
        // The slide timing reuses contentDurationMillis, which keeps it in step with the wait in
        // the effect above.
        AnimatedVisibility(
            visible = expandedVisible.value,
            modifier = contentModifier,
            enter = slideUpEnter(animationSpec = tween(contentDurationMillis, easing = EaseOutElastic)),
            exit = slideDown(animationSpec = tween(contentDurationMillis, easing = EaseInBack))
        ) {
            // The fixed 40dp height and the pill clip shape the button. The click area covers the
            // whole pill.
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .clip(AppTheme2.shapes.pill)
                    .background(AppTheme2.colors.surface.primary)
                    .clickable(onClick = onClick),
                contentAlignment = Alignment.TopStart
            ) {
                // The Row is clipped again so the shimmer modifier, applied through conditional
                // once shimmerVisible is set, stays inside the pill shape.
                Row(
                    modifier = Modifier
                        .clip(AppTheme2.shapes.pill)
                        .conditional(
                            Modifier.shimmerAnimation(),
                            shimmerVisible.value
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(modifier = Modifier.padding(horizontal = animatedPadding.value)) {
                        fixedIcon()
                    }
                    // Called in the Row's scope, this uses the Row variant's default enter and
                    // exit. The pill therefore widens horizontally as expandedContent appears.
                    AnimatedVisibility(
                        visible = iconVisible.value
                    ) {
                        expandedContent()
                    }
                }
            }
        }
    }
}

@Composable
fun ExpandableWithFixedContentAnimatedFabPreview() {
    PassengerPreviewTheme {
        // Clicking flips visible, which drives the outer fade and scale transition of the button.
        var visible by remember { mutableStateOf(true) }
        ExpandableWithFixedContentAnimatedFab(
            fixedIcon = {
                Icon(
                    Icons.Default.Search,
                    contentDescription = stringResource(R.string.search),
                )
            },
            modifier = Modifier
                .offset(x = 16.dp, y = 70.dp),
            contentModifier = Modifier
                .offset(x = 2.dp, y = 4.dp),
            expandedContent = {
                Text(
                    text = stringResource(
                        R.string.search_city_fab
                    ),
                    style = AppTheme2.typography.label.medium,
                    modifier = Modifier.padding(top = 1.dp, end = 16.dp)
                )
            },
            visible = visible,
            onClick = { visible = !visible },
        )
    }
}
