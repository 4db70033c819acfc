/*
 * Runs a driving mini-game by fanning lifecycle and per-frame events out to a fixed list of
 * components: itself, the difficulty controller, the view, sprites, block spawner, player
 * controller and collision detector. Initialization and start are deferred to the view's next
 * pre-draw, where small runnables move the state machine. A frame animator then pushes elapsed
 * time and the current difficulty to each component. Collisions feed back into difficulty, a short
 * vibration and a caller callback.
 */
package app.game.controller

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import app.difficulty.BlockSpawner
import app.difficulty.DifficultyController
import app.difficulty.DifficultyController.DifficultySettings
import game.animation.GameLoopAnimator
import game.driver.engine.AssetEngine
import game.driver.engine.CollisionDetector
import game.driver.engine.GameComponent
import game.driver.engine.PlayerInputBinder
import game.driver.engine.SpriteEngine
import game.scene.PlayerController
import taxi.tap30.findingdrivergame.game.view.DriverGameView

/**
 * The vibrator defaults to the system service taken from the view's context and is cast without a
 * check.
 */
class DriverGameController(
    difficultySettings: DifficultyController.DifficultySettings,
    private val gameView: DriverGameView,
    assetEngine: AssetEngine,
    private val onSpeedChanged: (Int) -> Unit,
    private val onCollision: () -> Unit,
    private val onGameStateChanged: (GameState) -> Unit,
    onFinishCompleted: () -> Unit,
    private val vibrator: Vibrator = gameView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator,
) : GameComponent {
    private val difficultyManager = DifficultyController(difficultySettings, onLevelChanged = this::onDifficultyChanged)

    private val gameAssets: SpriteEngine = SpriteEngine(gameView, gameView.context, assetEngine)
    /**
     * The player controller gets reinitialize and start as callbacks; both only post pre-draw work
     * rather than changing state at once.
     */
    private val gameLoop: PlayerController = PlayerController(gameView, this::reinitialize, this::start)
    private val gameHud: BlockSpawner = BlockSpawner(gameAssets, gameView.context)
    private val collisionHandler: CollisionDetector = CollisionDetector(
        gameAssets = gameAssets,
        playerController = gameLoop,
        context = gameView.context,
        onCollisionDetected = this::handleCollision
    )

    /**
     * The binder is created only for its side effect; no reference to it is kept.
     */
    init {
        // Connects the game view's input to the player controller
        PlayerInputBinder(gameLoop, gameView)
    }

    /**
     * This controller is listed first, so the caller's onGameStateChanged hears of a new state
     * before the other components react to it.
     */
    private val listeners: List<GameComponent> = listOf(
        this, difficultyManager, gameView, gameAssets, gameHud, gameLoop,
        collisionHandler
    )

    enum class GameState { Initialized, Stopped, Playing, Finishing }
    /**
     * Starts as Stopped so that the first InitializeOnPreDraw passes its guard.
     */
    private var state: GameState = GameState.Stopped

    val difficulty get() = difficultyManager.currentDifficulty

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below collisionHandler and listeners or it would see them unset.
     */
    init {
        gameView.initialize(assetEngine, collisionHandler, onFinishCompleted)
        initialize()
    }

    fun state(): GameState = state

    private fun onDifficultyChanged(difficulty: DifficultySettings) {

    }

    private fun onAnimationFrame(elapsedMillis: Float) {
        propagateUpdate(elapsedMillis.toDouble())
    }

    /**
     * Difficulty is told first, then the device vibrates, then the caller is notified.
     */
    private fun handleCollision() {
        difficultyManager.collisionDetected()
        vibrate()
        onCollision()
    }

    private var animator: GameLoopAnimator? = null

    fun reset() {

    }

    fun clearAnimations() {
        animator?.cancel()

    }

    /**
     * Each listener in turn gets onStateChanged, then onStart for Playing or onStop for Stopped
     * and Initialized; Finishing triggers neither. Setting the same state again notifies every
     * listener again.
     */
    fun setState(newState: GameState) {
        state = newState

        listeners.forEach {
            it.onStateChanged(state)
            when (state) {
                GameState.Playing -> it.onStart()
                GameState.Stopped, GameState.Initialized -> it.onStop()
                else -> Unit
            }
        }

    }

    fun finish() {
        setState(GameState.Finishing)

    }

    /**
     * Deferred until just before the view's next draw, after layout.
     */
    fun initialize() {
        OneShotPreDrawListener.add(gameView, InitializeOnPreDraw(gameView, this))
    }

    fun reinitialize() {
        initialize()
    }

    /**
     * Any earlier animator is cancelled first, so only one frame loop drives propagateUpdate.
     */
    fun startAnimation() {
        cancelAnimation()

        animator = GameLoopAnimator.create(::onAnimationFrame).also { it.start() }
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStateChanged(state: GameState) {
        super.onStateChanged(state)
        onGameStateChanged(state)
    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * The reported speed is truncated by toInt; for example a product of 27.9 is reported as 27.
     * No speed is reported outside Playing.
     */
    override fun onUpdate(elapsedMillis: Double, difficultySettings: DifficultySettings) {
        if (state == GameState.Playing)
            onSpeedChanged((difficultySettings.backgroundScrollingSpeed() * difficultySettings.speedDisplayMultiplier).toInt())


    }

    fun play() {
        setState(GameState.Playing)
    }

    fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    /**
     * Listeners see Stopped before the animator is cancelled.
     */
    fun stop() {
        setState(GameState.Stopped)
        reset()
        cancelAnimation()

    }

    fun start() {
        OneShotPreDrawListener.add(gameView, StartOnPreDraw(gameView, this))
    }

    fun propagateUpdate(elapsedMillis: Double) {
        listeners.forEach {
            it.onUpdate(elapsedMillis, difficulty)
        }
    }

    /**
     * Skipped if already Initialized. Otherwise stop then setState(Initialized) sends onStop to
     * every listener twice, and the animator restarts, so frames flow even before play.
     */
    class InitializeOnPreDraw(private val view: View, private val controller: DriverGameController) : Runnable {
        override fun run() {
            if (controller.state != GameState.Initialized) {
                controller.stop()
                controller.setState(GameState.Initialized)
                controller.startAnimation()
            }
        }
    }

    class StartOnPreDraw(private val view: View, private val controller: DriverGameController) : Runnable {
        override fun run() {
            // Skipped if already Playing, so repeated start calls do not send onStart again.
            if (controller.state != GameState.Playing) {
                controller.reset()
                controller.play()
            }
        }
    }

    /**
     * Vibrates for 50 ms: as a one-shot effect at default amplitude on API 26 and above, and
     * through the older duration call below that.
     */
    @SuppressLint("MissingPermission")
    fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(50)
        }
    }
}
