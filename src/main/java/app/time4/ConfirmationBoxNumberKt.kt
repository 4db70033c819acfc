/*
 * Draws one character slot of a code entry as a fixed 40 by 56 dp clipped box, with an error
 * background when isError is set. When number turns non-null the character fades and slides in,
 * and when it turns null it slides and fades out. The remembered characterState keeps the old
 * character readable while it leaves. A thin underline toggles separately through showUnderline.
 */
package app.time4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.GalrotixTheme
import app.ui.theme.errorBackground
import compose.extension.animate
import compose.extension.slideInFromOffset
import compose.extension.slideOutToOffset

@Composable
fun ConfirmationBoxNumber(
    number: Char?,
    showUnderline: Boolean,
    isError: Boolean,
    modifier: Modifier = Modifier
) {
    // Keeps the last shown character so it stays visible while the exit animation runs
    var characterState by remember { mutableStateOf<Char?>(null) }

    // Both colors are chosen fresh on each call and handed to animate, so flipping isError changes
    // background and underline together.
    val backgroundColor = if (isError) {
        MaterialTheme.colors.errorBackground
    } else {
        GalrotixTheme.colors.surface.tertiary
    }

    val underlineColor = if (isError) {
        MaterialTheme.colors.error
    } else {
        MaterialTheme.colors.primary
    }

    // characterState is written only for a non-null number, so a null leaves the previous
    // character stored for the exit animation.
    number?.let {
        characterState = it
    }

    Box(
        modifier = modifier
            .size(
                width = 40.dp,
                height = 56.dp
            )
            .clip(MaterialTheme.shapes.small)
            .background(color = animate(value = backgroundColor)),
        contentAlignment = Alignment.TopStart
    ) {
        // Enter and exit share this one offset, so the character arrives from and leaves toward
        // the same point.
        val offset = (-8).dp
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.Center),
            visible = number != null,
            enter = fadeIn() + slideInFromOffset(offset),
            exit = slideOutToOffset(offset) + fadeOut()
        ) {
            // Fallback order: for example, after '5' becomes null, the text stays "5" while it
            // hides; "0" appears only before any character was ever given.
            Text(
                text = number?.toString() ?: characterState?.toString() ?: "0",
                style = MaterialTheme.typography.h1.copy(
                    fontSize = 30.sp
                )
            )
        }

        // The underline's visibility does not depend on number, so an empty slot can still show
        // it.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.BottomCenter),
            visible = showUnderline
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(color = animate(value = underlineColor))
            )
        }
    }
}
