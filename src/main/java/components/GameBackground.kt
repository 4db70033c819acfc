/*
 * Draws two game-screen layers that read Compose State: a sky with ground stripes shifted by the
 * game's progress, and a pop-up of the latest positive score. Background reads progress inside the
 * draw block, so a new progress value redraws it.
 */
package components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import app.ui.components.ScoreCelebrationSingletons
import game.engine.GameContext
import kotlinx.coroutines.delay

/** Sky with a ground strip that scrolls with the game's progress. */
@Composable
fun Background(game: GameContext, progress: State<Double>) {
    Canvas(Modifier.fillMaxSize()) {
        drawRect(Color(0xFF8FD3F4))
        val step = game.blockWidth.toFloat()
        val stripe = step / 4
        // Starting left of zero by progress modulo one block makes the stripes scroll; with
        // blockWidth 80 and progress 200, x starts at -40 and stripes 40 wide and 20 tall sit at
        // -40, 40, 120 and so on.
        var x = -(progress.value % step).toFloat()
        while (x < size.width) {
            drawRect(Color(0xFF6D9F47), Offset(x, size.height - stripe), Size(step / 2, stripe))
            x += step
        }
    }
}

/** Shows each new score big for a second. */
@Composable
fun ScoreCelebration(score: State<Int>, modifier: Modifier = Modifier) {
    var shown by remember { mutableStateOf<Int?>(null) }
    // Keyed on the score, so a new score cancels the pending delay and gets its own full second.
    LaunchedEffect(score.value) {
        if (score.value > 0) {
            shown = score.value
            delay(1000)
            shown = null
        }
    }
    AnimatedContent(shown, modifier, label = "", content = ScoreCelebrationSingletons.lambda1)
}
