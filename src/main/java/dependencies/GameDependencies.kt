/*
 * Groups what game code is handed together: delta time, the game controller, a coroutine scope and
 * a Random.
 */
package dependencies

import app.game.control.GameController
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import rates.DeltaTimeProvider

interface GameDependencies {
    val timeManager: DeltaTimeProvider
    val gameController: GameController
    val coroutineScope: CoroutineScope
    val random: Random
}
