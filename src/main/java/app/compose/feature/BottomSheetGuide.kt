/*
 * Draws a hint that invites the user to drag a bottom sheet upward: a bouncing gap, a chevron and
 * a short caption, stacked and centered in a full-width column. Two separate looping animations
 * each drive a height state between 0 and 6 dp, easing there and back over 700 ms per direction.
 * The top spacer's changing height moves the chevron and caption down together. The chevron's own
 * inner spacer moves it within a fixed 28 dp box.
 */
package app.compose.feature

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import taxi.tap30.passenger.core.compose.R

/**
 * Guide user to drag up bottom sheet.
 */
@Composable
internal fun BottomSheetGuide() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BouncingSpacer()
        BouncingIcon()
        // The weight with fill set to false lets the caption take leftover space without being
        // stretched to fill all of it.
        GuideText(Modifier.weight(1f, false))
    }
}

@Preview
@Composable
internal fun BottomSheetGuidePreview() {
    PassengerPreviewTheme {
        BottomSheetGuide()
    }
}

@Composable
private fun BouncingIcon(modifier: Modifier = Modifier) {
    val iconHeight = remember {
        mutableStateOf(0.dp)
    }

    val animatable = remember {
        Animatable(0f)
    }

    LaunchedEffect(Unit) {
        while (true) {
            // The animation runs from 0 to 6 and back forever and is cancelled when the composable
            // leaves composition. The frame callback copies each value into the dp state, so a
            // value of 3f gives a 3 dp gap above the chevron.
            animatable.animateTo(
                6f,
                animationSpec = infiniteRepeatable(
                    animation = tween(700),
                    repeatMode = RepeatMode.Reverse
                )
            ) {
                iconHeight.value = value.dp
            }
        }
    }

    // With its height fixed, the growing inner spacer shifts the chevron down inside this box
    // rather than making the box taller.
    Column(modifier.height(28.dp), Arrangement.Top, Alignment.Start) {
        Spacer(Modifier.height(iconHeight.value))
        Icon(
            rememberVectorPainter(GalrotixTheme.icons.outlined.chevronUp),
            null,
            tint = GalrotixTheme.colors.content.secondary
        )
    }
}

@Composable
private fun BouncingSpacer() {
    val spacerHeight = remember {
        mutableStateOf(0.dp)
    }

    val animatable = remember {
        Animatable(0f)
    }

    LaunchedEffect(Unit) {
        while (true) {
            animatable.animateTo(
                6f,
                animationSpec = infiniteRepeatable(
                    animation = tween(700),
                    repeatMode = RepeatMode.Reverse
                )
            ) {
                // Writing the state on each frame recomposes the spacer, so the gap follows the
                // animation.
                spacerHeight.value = value.dp
            }
        }
    }

    // The column is top-arranged, so every change here moves everything below the spacer.
    Spacer(Modifier.height(spacerHeight.value))
}

@Composable
private fun GuideText(modifier: Modifier = Modifier) {
    Column(modifier.height(30.dp), Arrangement.Top, Alignment.Start) {
        Text(
            text = stringResource(R.string.swipe_for_more_info),
            style = GalrotixTheme.typography.body.small.copy(
                color = GalrotixTheme.colors.content.secondary
            )
        )
    }
}
