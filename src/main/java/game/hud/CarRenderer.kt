/*
 * Positions and draws the player car each frame, tilting it while it changes lane and sliding it
 * up off screen when the round finishes. updateCar supplies the car and advances the exit,
 * onUpdate stores the latest frame delta, and onDraw computes the position and draws the layers.
 * Each draw writes its position back into the car's startX and startY, so the next frame eases on
 * from there. Once progress reports finishing, exitOffset grows until it reaches the screen
 * height, then onFinished runs once until the next state change.
 */
package game.hud

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import app.difficulty.DifficultyController.DifficultySettings
import app.game.controller.DriverGameController.GameState
import app.ui.view.dp
import game.driver.engine.AssetEngine
import game.driver.engine.CollisionDetector
import game.driver.engine.GameComponent
import game.driver.engine.GameStateHolder
import game.scene.PlayerController.PlayerGameObject
import taxi.tap30.findingdrivergame.game.view.AssetCache
import java.util.Random
import kotlin.math.sin

/**
 * Renders and animates the player car with smooth lane transitions.
 */
class CarRenderer(
    private val screenHeight: Int,
    private val trackWidth: Int,
    private val laneSpacing: Int,
    private val laneOffset: Int,
    private val context: Context,
    private val assetCacheStore: AssetCache,
    private val assetEngine: AssetEngine,
    private val paint: Paint,
    private val physicsEngine: CollisionDetector,
    private val onFinished: () -> Unit,
    private val progress: GameStateHolder = GameStateHolder(),
) : Layer2, GameComponent {

    // Animation configuration
    private val speedFactor = 6
    /**
     * Gap kept between the car's bottom edge and the bottom of the screen.
     */
    private val carMargin = dp(32, context).toInt()

    // State variables
    private var car: PlayerGameObject? = null
    private var exitOffset = 0f
    private val random: Random = Random()
    private var finished = false
    private var posX: Float = 0f
    /**
     * Resting Y: screen height minus the car image height minus carMargin. startY keeps it so the
     * exit slide is measured from here.
     */
    private var posY: Float = (screenHeight - assetEngine.assetPack().car.image.height - carMargin).toFloat()
    private var startY: Float = posY
    /**
     * The car counts as fully exited once it has moved up by a whole screen height.
     */
    private var exitLimit: Float = screenHeight.toFloat()
    /**
     * Holds only the latest deltaTime from onUpdate, not a running total.
     */
    private var elapsedTime: Double = 0.0

    private fun updateExit() {
        // The finished flag makes onFinished fire once per finish, not on every later frame.
        if (progress.isFinishing && !finished) {
            if (exitOffset >= exitLimit) {
                finished = true
                onFinished()
            } else {
                // The per-frame step comes from withDeltaTime applied to 400 and the last frame
                // delta.
                exitOffset += DifficultySettings.withDeltaTime(400f, elapsedTime, context)
            }
        }
    }

    private fun drawCar(canvas: Canvas) {
        // Nothing is drawn until updateCar has supplied a car.
        val carObject = car ?: return
        val cache = AssetEngine.selectAssetCache(carObject, assetCacheStore)

        val carWidth = cache.scaledWidth

        // Calculate target lane position
        var targetPosX = carObject.x(
            scaledCarWidth = carWidth.toInt(),
            laneSpacing = laneSpacing,
            trackWidth = trackWidth,
            laneOffset = laneOffset,
            allowNegative = true
        )

        // X of the lane the car is leaving. It is used only for the tilt below.
        val previousLaneX = carObject.x(
            scaledCarWidth = carWidth.toInt(),
            laneSpacing = laneSpacing,
            trackWidth = trackWidth,
            laneOffset = laneOffset,
            lane = carObject.previousLane,
            allowNegative = true
        )

        // Apply smooth lane transition animation
        if (carObject.isInitialized) {
            // After the first frame, the car moves from its last drawn X toward the target by a
            // delta-scaled share of the gap, times speedFactor, and never goes left of 0.
            val delta = targetPosX - carObject.startX
            val progress = DifficultySettings.withDeltaTime(delta, elapsedTime, context)

            targetPosX = (carObject.startX + (progress * speedFactor)).coerceAtLeast(0f)
        }

        // Calculate slant angle based on movement
        val laneRange = trackWidth.toFloat() + laneOffset
        // Lane shift as a fraction of the track plus lane offset. The zero check avoids dividing
        // by zero.
        val progress = if (laneRange == 0f) 0f else (targetPosX - previousLaneX) / laneRange
        // Tilt in degrees: a shift of half the range gives sin(π/2)·20 = 20°, a full range gives
        // sin(π)·20 ≈ 0°, and a leftward shift gives a negative tilt.
        val degree = (sin(progress.toDouble() * Math.PI) * 20).toFloat()

        // From the next frame on, the car eases toward its lane instead of jumping there.
        carObject.isInitialized = true

        // Update positions
        posY = startY - exitOffset
        // Written back so the next draw starts easing from this frame's spot.
        carObject.startY = posY
        posX = targetPosX
        carObject.startX = targetPosX

        // Draw front lights at night
        val currentTime = assetEngine.currentTime()
        if (currentTime == AssetEngine.TimeOfDay.Night) {
            // While colliding, the headlights show only when the random draw is above 0.8, on
            // about one frame in five, so they flicker.
            val shouldDrawLights = !physicsEngine.isColliding || random.nextFloat() > 0.8f

            if (shouldDrawLights) {
                canvas.drawAsset(
                    asset = assetCacheStore.carFrontLights,
                    sprite = carObject,
                    paint = paint,
                    degree = degree
                )
            }
        }

        // Draw main car
        canvas.drawAsset(
            asset = assetCacheStore.car,
            sprite = carObject,
            paint = paint,
            degree = degree
        )

        // Draw brake lights when colliding
        if (physicsEngine.isColliding) {
            // Brake lights are drawn after the body so they sit on top of it.
            canvas.drawAsset(
                asset = assetCacheStore.carBrakeLights,
                sprite = carObject,
                paint = paint,
                degree = degree
            )
        }
    }

    fun carX(): Float = posX

    fun carY(): Float = posY

    /**
     * The exit advances here, once per updateCar call, not in onDraw.
     */
    fun updateCar(car: PlayerGameObject?) {
        this.car = car
        updateExit()
    }

    //region Layer2 implementation

    override fun onDraw(canvas: Canvas) {
        drawCar(canvas)
    }

    /**
     * Returns the car to its resting height for a new run.
     */
    override fun onStart() {
        exitOffset = 0f
        posY = startY
    }

    override fun onStateChanged(state: GameState) {
        progress.onStateChanged(state)

        // Clearing finished lets onFinished fire again at a later finish.
        finished = false
    }

    override fun onStop() {
        progress.onStop()
    }

    override fun onUpdate(
        deltaTime: Double,
        difficultySettings: DifficultySettings,
    ) {
        super<Layer2>.onUpdate(deltaTime, difficultySettings)

        // Used by the next updateExit and drawCar as the frame delta.
        elapsedTime = deltaTime
    }

    //endregion

}
