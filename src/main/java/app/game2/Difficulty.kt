package app.game2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Converts a difficulty value into explicit generation/speed budgets.
 *
 * Higher difficulty values mean a harder game.
 */
class Difficulty(
    rawDifficulty: Double,
) {
    // Clamped to the range 0.0 to 1.0.
    val difficulty = rawDifficulty.coerceIn(0.0, 1.0)

    /** Scales [gameScrollAmount] by the given speed factor. */
    fun blockMovementSpeed(difficultySpeed: Double): Double {
        // At difficulty 0.5 the scroll amount is 650, so a factor of 1.5 gives 975.
        return gameScrollAmount * difficultySpeed
    }

    fun copy(rawDifficulty: Double) = Difficulty(rawDifficulty)

    // Global scroll speed, growing with the difficulty from a base of 400.
    val gameScrollAmount: Int get() = (500 * difficulty).toInt() + 400

    /**
     * The spawn interval bounds drop once difficulty reaches 0.5.
     */
    fun maximumBlockCreation() = if (difficulty < .5) 3000 else 2000
    fun minimumBlockCreationTime() = if (difficulty < .5) 2000 else 1000

    fun maximumThroatSize() = 400.dp
    fun minimumThroatSize(): Dp {
        val maxSmallThroat = 250.dp
        val maxLargeThroat = 170.dp
        // Shrinks linearly with difficulty: 250dp at 0, 210dp at 0.5, 170dp at 1.
        return maxSmallThroat - Dp(((maxSmallThroat - maxLargeThroat).value * difficulty).toFloat())
    }

    companion object {
        val base = Difficulty(0.0)
    }
}
