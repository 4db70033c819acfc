/*
 * Shows a dimmed full-screen overlay with the last game's score whenever the controller's game
 * flow turns false. It hides after five seconds or on a tap. A local showing flag is the shared
 * state: one effect sets it from the flow, a second times it out, and the click handler clears it
 * early.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import text.persian.toPersianDigits
import game.engine.GameContext

@Composable
fun GameOverScreen(
    gameContext: GameContext,
    modifier: Modifier = Modifier
) {

    var showing by remember { mutableStateOf(false) }

    // Starts at true, so nothing shows before the flow emits, but a first emission of false still
    // opens the overlay.
    val gameOver = gameContext.gameController.gameFlow.collectAsState(true)

    // Keyed on the collected value, so it reruns only when that value changes; a repeated false
    // causes no recomposition and does not reopen a dismissed overlay.
    LaunchedEffect(gameOver.value) {
        if (!gameOver.value) {
            showing = true
        }
    }

    // Hide the overlay automatically after five seconds
    LaunchedEffect(showing) {
        if (showing) {
            // A tap that clears showing early changes this effect's key and cancels the delay, so
            // a later reopening gets a full five seconds.
            delay(5000)
            showing = false
        }
    }

    if (showing) {
        val source = remember { MutableInteractionSource() }
        Box(
            modifier
                .background(Color.Black.copy(alpha = 0.4f))
                .fillMaxSize()
                .clickable(source, null) {
                    // A tap anywhere dismisses the overlay, and the null indication above draws no
                    // ripple.
                    showing = false
                },
            contentAlignment = Alignment.Center,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "امتیاز این بازی",
                    modifier = Modifier.padding(top = 16.dp),
                    color = Color.White,
                    fontSize = 24.sp,
                    textAlign = TextAlign.Center
                )

                // Read again on each recomposition while the overlay shows.
                Text(
                    text = gameContext.score.lastScore().toPersianDigits(),
                    modifier = Modifier.padding(top = 16.dp),
                    color = Color.White,
                    fontSize = 32.sp,
                    textAlign = TextAlign.Center
                )

            }
        }
    }
}
