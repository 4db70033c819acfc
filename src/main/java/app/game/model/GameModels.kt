/*
 * Holds the mutable state of one game run: the player's car, an optional shield, the obstacle
 * list, the score and the difficulty. Each model wraps a MutableStateFlow (a volatile field for
 * difficulty) that collectors observe and game logic changes through update or reset. GameModel
 * turns per-frame delta times into a running scroll distance, using whatever difficulty is current
 * when each frame arrives.
 */
package app.game.model

import androidx.compose.ui.geometry.Size
import app.game2.Car
import app.game2.Difficulty
import app.game2.GameConfig
import app.game2.Obstacle
import app.game2.Shield
import app.prefs.UserPrefDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import rates.DeltaTimeProvider

class PlayerModel(private val config: GameConfig) {
    private val state = MutableStateFlow(config.defaultCar)
    val car: StateFlow<Car> = state
    val position get() = state.value.position

    /**
     * StateFlow.update may run transform more than once under contention, so transform should have
     * no side effects.
     */
    fun update(transform: (Car) -> Car) = state.update(transform)

    fun reset() {
        state.value = config.defaultCar
    }
}

class ShieldModel(config: GameConfig) {
    private val state = MutableStateFlow<Shield?>(null)
    val shield: StateFlow<Shield?> = state
    // A square as tall as the car.
    val size = Size(config.carSize.height, config.carSize.height)

    fun update(transform: (Shield?) -> Shield?) = state.update(transform)
}

class BlocksModel {
    private val state = MutableStateFlow<List<Obstacle>>(emptyList())
    val blocks: StateFlow<List<Obstacle>> = state
    val value get() = state.value

    fun update(transform: (List<Obstacle>) -> List<Obstacle>) = state.update(transform)

    fun reset() {
        state.value = emptyList()
    }
}

class ScoreModel(private val userPrefDataStore: UserPrefDataStore) {
    private val state = MutableStateFlow(0)
    val score: StateFlow<Int> = state

    fun increment() {
        // updateAndGet returns the new value, so the best score is compared with this exact
        // increment. For example, best 5 with score 5 becomes 6, and 6 is stored.
        val score = state.updateAndGet { it + 1 }
        if (score > userPrefDataStore.bestScore) userPrefDataStore.bestScore = score
    }

    /** The current run's score; after a game over, that run's. */
    fun lastScore() = state.value

    fun bestScore() = userPrefDataStore.bestScore

    /**
     * Only the run's score is cleared; the stored best score is left as it is.
     */
    fun reset() {
        state.value = 0
    }
}

class GameModel(config: GameConfig, timeManager: DeltaTimeProvider) {
    @Volatile
    var currentDifficulty = Difficulty.base
        private set

    fun updateDifficulty(transform: (Difficulty) -> Difficulty) {
        currentDifficulty = transform(currentDifficulty)
    }

    fun reset() {
        currentDifficulty = Difficulty.base
    }

    /** Pixels the world scrolls in deltaTime seconds. */
    fun blockMovementSpeed(deltaTime: Double) = currentDifficulty.blockMovementSpeed(deltaTime)

    /**
     * runningFold emits 0.0 first and then the sum so far. If blockMovementSpeed returns 1.6 and
     * then 1.7, it emits 0.0, 1.6 and 3.3. Each new collection starts again from zero.
     */
    val gameProgressInPixels: Flow<Double> =
        timeManager.deltaTimeFlow.runningFold(0.0) { progress, deltaTime -> progress + blockMovementSpeed(deltaTime) }
}
