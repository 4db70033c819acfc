/*
 * Raises the difficulty level on a wall-clock timer and lowers it on collisions.
 * DifficultySettings holds the ordered levels, the current level index and a progress fraction
 * within that level, and derives speeds by interpolating toward the next level. The controller
 * stores the time of the next change and refreshes progress on each update while its state holder
 * reports started. When that time passes, it moves up one level. Every level change reschedules
 * the timer and passes the settings to onDifficultyUpdated. onStart must run before updates,
 * because a nextChangeTime of zero raises the level on the first started update.
 */
package app.difficulty

import android.content.Context
import app.game.controller.DriverGameController.GameState
import app.sky.assets.DisplayUtils
import game.driver.engine.GameComponent
import game.driver.engine.GameStateHolder

class DifficultyController(initialDifficultySettings: DifficultySettings,
                           private val progress: GameStateHolder = GameStateHolder(),
                           private val onDifficultyUpdated: (DifficultySettings) -> Unit):GameComponent {

    class DifficultySettings(
        //TODO: immutable list?
        val levels:Array<Level>,
        val speedDisplayMultiplier: Float,
    ) {
        /**
         * The !! requires levels to be non-empty, and these bounds are fixed at construction.
         */
        private val maxSpeed = levels.maxByOrNull { it.speed }!!.speed
        private val minSpeed = levels.minByOrNull { it.speed }!!.speed
        //TODO: find a better way
        //can't be private to set it in update()
        var difficulty = 0
        var currentLevelProgress:Float = 0f
            set(value) {field = value.coerceIn(0f, 1f)}

        fun spriteScrollingSpeed() = interpolatedSpeed()
        fun backgroundScrollingSpeed() = interpolatedSpeed()

        //TODO: find a better way
        private fun interpolatedSpeed():Int
        {
            if(difficulty == levels.lastIndex)
                return levels[difficulty].speed
            val s1 = levels[difficulty].speed.toFloat()
            val s2 = levels[difficulty+1].speed - levels[difficulty].speed.toFloat()
            // Steps linearly toward the next level's speed. For example, speeds 10 and 20 at
            // progress 0.25 give 10 + 2.5 = 12.5, which truncates to 12.
            return (s1 + (currentLevelProgress * s2)).toInt()
        }

        fun difficultyChangeDuration() = levels[difficulty].duration

        fun minimumBlockDistance(context: Context) = DisplayUtils.dp(levels[difficulty].minimumBlockDistance,context).toInt()

        fun maximumBlockDistance(context: Context) =  DisplayUtils.dp(levels[difficulty].maximumBlockDistance,context).toInt()

        //TODO: should this really be here?
        fun currentRealSpeed() = interpolatedSpeed()*speedDisplayMultiplier

        //TODO: tinker with this
        fun currentTotalProgress(): Float {
            // Places the current speed within the full speed range. For example, 15 between 10 and
            // 20 gives 0.5.
            return ((interpolatedSpeed().toFloat()-minSpeed)/(maxSpeed - minSpeed)).coerceIn(0f,1f)
        }

        fun reset() {
            difficulty = 0
            currentLevelProgress = 0f
        }

        data class Level(
            val speed:Int,
            val minimumBlockDistance: Long,
            val maximumBlockDistance: Long,
            val duration: Long,
        )

        companion object{
            fun withDeltaTime(value:Float, deltaTime: Double,context: Context): Float {
                return DisplayUtils.dp(value*deltaTime, context)
            }
        }

        init {
            reset()
        }
    }

    private var nextChangeTime = 0L

    var currentDifficulty: DifficultySettings = initialDifficultySettings

    private fun notifyDifficultyUpdated()
    {
        scheduleNextChange()
        onDifficultyUpdated(currentDifficulty)
    }

    private fun decreaseDifficulty()
    {
        // At level 0, progress restarts and the coerce keeps the index at 0. At higher levels,
        // progress is kept while the index drops by one.
        if(currentDifficulty.difficulty == 0)
            currentDifficulty.currentLevelProgress = 0f
        currentDifficulty.difficulty = (currentDifficulty.difficulty - 1).coerceIn(0, currentDifficulty.levels.size - 1)

        notifyDifficultyUpdated()
    }
    private fun increaseDifficulty()
    {
        //cannot increase difficulty anymore
        if(currentDifficulty.difficulty == currentDifficulty.levels.lastIndex)
            return

        currentDifficulty.currentLevelProgress = 0f
        currentDifficulty.difficulty = (currentDifficulty.difficulty + 1).coerceIn(0, currentDifficulty.levels.size - 1)

        notifyDifficultyUpdated()
    }

    private fun scheduleNextChange()
    {
        // Only the unfinished share of the level's duration remains. For example, 10000 ms at
        // progress 0.4 schedules the change 6000 ms from now.
        nextChangeTime = System.currentTimeMillis()+(currentDifficulty.difficultyChangeDuration()*(1f - currentDifficulty.currentLevelProgress)).toLong()
    }

    override fun onStart() {
        scheduleNextChange()
    }

    override fun onUpdate(deltaTime: Double,difficultySettings: DifficultySettings) {
        if(progress.isStarted()) {
            val timeLeft = nextChangeTime - System.currentTimeMillis()

            // At the last level, increaseDifficulty returns without rescheduling, so this branch
            // repeats on every update and progress stays unchanged.
            if (timeLeft < 0) {
                increaseDifficulty()
            } else {
                // Progress is the elapsed share of the duration, so 2500 ms left of 10000 gives
                // 0.75. This local shadows the progress field.
                val progress = 1f - (timeLeft.toDouble() / currentDifficulty.difficultyChangeDuration().toDouble()).toFloat().coerceIn(0f, 1f)
                currentDifficulty.currentLevelProgress = progress
            }
        }
    }

    override fun onStop() {
        resetDifficulty()
    }

    override fun onStateChanged(state: GameState) {
        progress.onStateChanged(state)
    }

    fun resetDifficulty()
    {
        currentDifficulty.reset()
    }

    fun collisionDetected()
    {
        decreaseDifficulty()
    }

}
