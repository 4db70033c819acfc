/*
 * Draws three game overlays from state held in the shared GameContext. Blocks paints obstacle
 * rectangles, JetParticle draws exhaust circles behind the car, and Scores shows a score in
 * Persian digits. Each one collects a flow with collectAsState, so a new value brings a
 * recomposition or a redraw.
 */
package app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.game2.Obstacle
import app.game3.particleColor
import game.engine.GameContext
import text.persian.toPersianDigits

@Composable
fun Blocks(game: GameContext, blocks: State<List<Obstacle>>) {
    // Blocks move in place, so the scroll progress is what redraws them each frame.
    val progress = game.game.gameProgressInPixels.collectAsState(0.0)
    Canvas(Modifier.fillMaxSize()) {
        // This value is read only to subscribe the draw phase: reading this State inside the
        // Canvas lambda makes the drawing run again whenever the scroll progress changes, even
        // though the value itself is unused.
        progress.value
        blocks.value.forEach { block ->
            // A block the shield took fades.
            val color = Color(0xFF2E7D32).copy(alpha = if (block.isShielded) 0.4f else 1f)
            // Each obstacle is drawn as two rectangles, its top and its bottom, both in the same
            // colour.
            listOf(block.getTopRect(), block.getBottomRect()).forEach { drawRect(color, it.topLeft, it.size) }
        }
    }
}

/** Exhaust puffs behind the car while it climbs. */
@Composable
fun JetParticle(game: GameContext) {
    val car by game.player.car.collectAsState()
    if (car.speed < 0) {
        Canvas(Modifier.fillMaxSize()) {
            val h = game.carSize.height
            // The three puffs shrink and trail to the left. For h = 48 their radii are 12, 8 and
            // 6, their centres sit 0, 24 and 48 px behind the car's x, and all of them sit h/2
            // below its y.
            repeat(3) {
                drawCircle(
                    particleColor,
                    radius = h / (4 + 2 * it),
                    center = Offset(car.position.x.toFloat() - it * h / 2, car.position.y.toFloat() + h / 2)
                )
            }
        }
    }
}

/** The running score, kept while wasRunning; otherwise the best score. */
@Composable
fun Scores(game: GameContext, wasRunning: State<Boolean>, modifier: Modifier = Modifier) {
    val score by game.score.score.collectAsState()
    Text(
        text = if (wasRunning.value) score.toPersianDigits() else "بهترین امتیاز: " + game.score.bestScore().toPersianDigits(),
        modifier = modifier,
        color = Color.White,
        fontSize = 20.sp
    )
}
