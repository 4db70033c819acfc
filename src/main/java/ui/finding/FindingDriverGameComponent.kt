package ui.finding

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleCoroutineScope
import app.android.ext.AndroidUiUtils
import app.android.ext.boldTypeFace
import app.difficulty.DifficultyController
import app.game.controller.DriverGameController
import com.bumptech.glide.Glide
import game.driver.engine.AssetEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import taxi.tap30.findingdrivergame.game.view.DriverGameView
import taxi.tap30.passenger.domain.entity.FindingDriverGameConfig

class FindingDriverGameComponent constructor(
    private val gameView: DriverGameView,
    private val context: Context,
    private val levels: List<FindingDriverGameConfig.Level>,
    private val speedFactor: Float,
    private val width: Int,
    private val height: Int,
    private val viewScope: LifecycleCoroutineScope,
    private val onGameStarted: () -> Unit,
    private val onGameStopped: () -> Unit,
    private val onGameFinished: () -> Unit
) {

    private var game: DriverGameController? = null
    private var waitingForDriver: Boolean = false
    private var assetsLoaded = false
    private var mirrored: Boolean = false


    private fun onGameStateChanged(gameState: DriverGameController.GameState) {
        when (gameState) {
            // Both Initialized and Stopped report the game as stopped.
            DriverGameController.GameState.Initialized, DriverGameController.GameState.Stopped -> {
                onGameStopped()

            }
            DriverGameController.GameState.Playing -> onGameStarted()
            // Finishing triggers no callback; the end is reported by onGameCompleted.
            DriverGameController.GameState.Finishing -> null
        }
    }

    private fun onGameCompleted() {
        // onGameFinished fires at most once per game; assetsLoaded is the guard, and only destroy
        // resets it.
        if (assetsLoaded.not()) {
            onGameFinished()
            assetsLoaded = true
        }
    }

    fun destroy() {
        game?.clearAnimations()
        // Resets the controller and drops it, so isPlaying returns false and a later game can
        // report finishing again.
        game?.initialize()
        game = null
        assetsLoaded = false
    }

    fun driverFound() {
        // If no round is playing, tear down and report at once; otherwise the controller finishes
        // and completion arrives through onGameCompleted.
        waitingForDriver = true
        if (isGamePlaying().not()) {
            destroy()
            onGameFinished()
            assetsLoaded = true
            return
        }
        finishOrNotify()
    }

    private fun finishOrNotify() {
        // Local copy so the null check holds for the call below.
        val game = game
        if (game != null)
            game.finish()
        else {
            waitingForDriver = false
            if (assetsLoaded.not()) {
                onGameFinished()
                assetsLoaded = true
            }
        }
    }

    private fun loadBitmapScaled(targetWidth: Int, targetHeight: Int, scaledWidth: Int, @DrawableRes resId: Int): AssetEngine.AssetPack {
        val originalWidth = 400f
        // Height keeps the target aspect ratio at a fixed 400 px width, e.g. 360x661 gives
        // 400x734; the asset's scale is scaledWidth / 400.
        val originalHeight = originalWidth * (targetHeight.toFloat() / targetWidth.toFloat())
        val googleMap = Glide
            .with(context)
            .asBitmap()
            .load(resId)
            .submit(originalWidth.toInt(), originalHeight.toInt())
            .get()
        // The bitmap is already loaded at this size; only the scale is kept.
        return googleMap.resizeToAsset(originalWidth.toInt(), originalHeight.toInt(), scaledWidth.toFloat() / originalWidth)
    }

    private fun loadSquareAsset(@DrawableRes resId: Int): AssetEngine.AssetPack {
        return loadAsset(resId, 208, 208, AndroidUiUtils.getImperativeUiDp(100))
    }

    private suspend fun composeCarAssets(
        targetWidth: Int,
        targetHeight: Int,
        assets: AssetEngine.AssetPack2,
    ): AssetEngine.AssetPack2 {
        val car = loadBitmapScaled(
            360,
            661,
            targetWidth,
            2131230979,
        )

        val carBackLight = loadAsset(
            2131231254,
            216,
            63,
            assets.block1.image.width,
        )

        // The front light image follows the mirrored flag.
        val carFrontLight = loadSquareAsset(
            if (mirrored) 2131231782 else 2131231274,
        )

        return AssetEngine.AssetPack2(
            car,
            carBackLight,
            carBackLight,
            carFrontLight,
            assets.carBrakeLights,
            assets.carFrontLights,
            assets.rightArrow,
            assets.leftArrow,
            assets.gaugeCircle,
            assets.gaugeHandle,
            assets.gaugeHandleBulb,
            assets.gaugeBackground,
            assets.dirtParticle,
            assets.typeFace
        )
    }

    suspend fun getAssets(targetWidth: Int, targetHeight: Int): AssetEngine = coroutineScope {
        // Glide's get() blocks, so every load here runs on Dispatchers.Default, never on the main
        // thread.
        withContext(Dispatchers.Default) {

            val assets = getGameAssets(targetWidth, targetHeight)

            val leftRoute =  composeCarAssets(
                targetWidth,
                targetHeight,
                assets,
            )

            // The right route gets its own car assets only when mirrored; otherwise it reuses the
            // base set.
            val rightRoute = if (mirrored) {
                composeCarAssets(
                    targetWidth,
                    targetHeight,
                    assets,
                )
            } else {
                assets
            }

            AssetEngine(
                AssetEngine.SnackBarPreviewRoute(
                    leftRoute,
                    rightRoute,
                ),
                width,
                height,
            )

        }
    }

    fun initialize(mirrored : Boolean) {
        // Must be set before assets load, because composeCarAssets and getAssets read it.
        this.mirrored = mirrored
        // Width and height are final only after a layout with none pending; otherwise setup waits
        // for the next layout pass.
        if (gameView.isLaidOut && gameView.isLayoutRequested.not()) updateGameProperties(
            gameView.width,
            gameView.height,
            gameView
        )
        else gameView.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the listener acts once; later layout changes do not reload
                    // assets or start another game.
                    gameView.removeOnLayoutChangeListener(this)
                    updateGameProperties(gameView.width, gameView.height, gameView)
                }
            }
        )
    }

    fun isPlaying(): Boolean {
        return game?.state() == DriverGameController.GameState.Playing
    }

    private fun loadAsset(@DrawableRes resId: Int, targetWidth: Int, targetHeight: Int, scaledWidth: Int): AssetEngine.AssetPack {
        // Height follows the source ratio, e.g. 216x63 at scaledWidth 100 gives 29; square sources
        // keep height equal to width.
        val scaledHeight = scaledWidth * (targetHeight.toFloat() / targetWidth.toFloat())

        val googleMap = Glide
            .with(context)
            .asBitmap()
            .load(resId)
            .submit(scaledWidth, scaledHeight.toInt())
            .get()
        return googleMap.resizeToAsset(scaledWidth, scaledHeight.toInt())
    }

    private fun loadTireAsset() = loadAsset(2131231406, 66, 64, AndroidUiUtils.getImperativeUiDp(32))

    private fun loadBackgroundAsset() = loadAsset(2131231407, 66, 64, AndroidUiUtils.getImperativeUiDp(32))

    private fun loadWheelAsset() = loadAsset(2131231417, 168, 178, AndroidUiUtils.getImperativeUiDp(96))

    private fun startGame(gameView: DriverGameView, assets: AssetEngine) {
        val game = DriverGameController(
            DifficultyController.DifficultySettings(
                levels.map {
                    DifficultyController.DifficultySettings.Level(
                        it.speed,
                        190L,
                        200L,
                        it.duration
                    )

                }.toTypedArray(),
                speedFactor
            ),
            gameView,
            assets,
            { },
            { },
            { gameState -> onGameStateChanged(gameState) },
            { onGameCompleted() }
        )
        this.game = game

    }

    fun paused() {

        // A driver found while the game was still finishing is reported here, so the pause does
        // not swallow it.
        if (waitingForDriver) {
            waitingForDriver = false
            if (assetsLoaded.not()) {
                onGameFinished()
                assetsLoaded = true
            }
        }
        // Resets the controller on every pause, whether or not a driver was awaited.
        game?.initialize()
    }

    private fun isGamePlaying(): Boolean {
        return game?.state() == DriverGameController.GameState.Playing
    }

    // The bitmap is already loaded at the requested size; only the scale is kept.
    fun Bitmap.resizeToAsset(width: Int, height: Int, scale: Float = 1.0f): AssetEngine.AssetPack {
        return AssetEngine.AssetPack(this, scale)
    }

    private fun updateGameProperties(w: Int, h: Int, gameView: DriverGameView) {
        viewScope.launchWhenStarted {
            val assets = getAssets(w, h)
            withContext(Dispatchers.Main) {
                // The game is only started if the scope was not cancelled while the assets loaded.
                if (isActive) {
                    startGame(gameView, assets)
                }
            }
        }
    }


    private suspend fun getGameAssets(
        targetWidth: Int,
        targetHeight: Int,
    ): AssetEngine.AssetPack2 {
        val car = loadBitmapScaled(
            540,
            992,
            targetWidth,
            2131230980,
        )

        val carBackLight = loadAsset(
            2131231255,
            216,
            63,
            (0.55 * targetWidth / 3).toInt(),
        )

        val carFrontLights = loadSquareAsset(
            2131231278,
        )

        val leftArrow = loadSquareAsset(
            2131231276,
        )

        val rightArrow = loadSquareAsset(
            2131231277,
        )

        val gageCircle = loadBackgroundAsset()

        val gaugeHandle = loadTireAsset()

        val gaugeHandleBulb = loadWheelAsset()

        val gaugeBackground =
            loadAsset(2131231418, 8, 48, AndroidUiUtils.getImperativeUiDp(4))

        val dirtParticle =
            loadAsset(2131231419, 20, 20, AndroidUiUtils.getImperativeUiDp(10))

        val carBrakeLights =
            loadAsset(2131231416, 288, 80, AndroidUiUtils.getImperativeUiDp(144))

        val typeFace = loadAsset(2131231355, 8, 8, AndroidUiUtils.getImperativeUiDp(2))

        return AssetEngine.AssetPack2(
            car,
            carBackLight,
            carBackLight,
            carFrontLights,
            leftArrow,
            rightArrow,
            gageCircle,
            gaugeHandle,
            gaugeHandleBulb,
            gaugeBackground,
            dirtParticle,
            carBrakeLights,
            typeFace,
            boldTypeFace(context),
        )
    }


}
