/*
 * Draws the speedometer HUD: a background, a dial circle, a rotating needle, its bulb and a speed
 * label. onUpdate pulls the current speed and total progress from DifficultySettings, formats the
 * text and stores the progress. onDraw paints everything, but only between start and finish. The
 * layout and the text-area size are built lazily from the asset pack on first use, and the
 * lifecycle callbacks forward to the GameStateHolder that decides visibility.
 */
package game.hud

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import app.difficulty.DifficultyController.DifficultySettings
import app.game.controller.DriverGameController.GameState
import app.ui.view.dp
import game.driver.engine.AssetEngine
import game.driver.engine.GameComponent
import game.driver.engine.GameStateHolder
import game.gui.GameGuiControls
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.Random

class SpeedGauge(
    private val context: Context,
    private val assetIndex: Int,
    private val viewWidth: Int,
    private val assetEngine: AssetEngine,
    private val paint: Paint,
    private val progress: GameStateHolder = GameStateHolder(),
) : Layer2, GameComponent {

    private val textPaint: Paint

    init {
        textPaint = Paint().apply {
            color = Color.BLACK
            isAntiAlias = true
            // 16 sp, converted to pixels through the display's scaledDensity.
            textSize = 16f * context.resources.displayMetrics.scaledDensity
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textAlign = Paint.Align.LEFT
            typeface = assetEngine.assetPack().typeFace
        }
    }

    /**
     * Nudges the label 4 dp to the left of its centred spot.
     */
    private val textOffsetX = dp(-4, context)
    /**
     * Lazy so the asset pack and context are read only when the gauge is first drawn.
     */
    private val layout: GameGuiControls by lazy { createLayout(this) }
    private val gaugeWidth by lazy { computeGaugeWidth(this) }

    private val gaugeHeight by lazy { computeGaugeHeight(this) }

    /**
     * US locale with pattern "0.0" gives one decimal and a dot separator, so 42.06 becomes "42.1".
     */
    private val numberFormat = NumberFormat.getNumberInstance(Locale.US).apply {
        (this as DecimalFormat).applyPattern("0.0")
    }

    private val textBounds = Rect()
    /**
     * One Matrix reused every frame and reset before each use.
     */
    private val handleMatrix = Matrix()
    private val handleBottomOffset = dp(8, context)
    private val random = Random()
    /**
     * Empty until the first onUpdate, so nothing visible is drawn before then.
     */
    private var speedText: String = ""
    private var totalProgress: Float = 0f

    val isVisible: Boolean
        get() = progress.isStarted && !progress.isFinishing

    /**
     * Draw order sets the stacking: the needle sits above the circle and below the bulb, and the
     * text goes last.
     */
    fun drawGauge(canvas: Canvas) {
        if (!isVisible) {
            return
        }

        // Draw gauge components
        canvas.drawBitmap(
            assetEngine.assetPack().gaugeBackground.image,
            layout.gaugeBackgroundPosition.x,
            layout.gaugeBackgroundPosition.y,
            paint
        )
        canvas.drawBitmap(
            assetEngine.assetPack().gaugeCircle.image,
            layout.circlePosition.x,
            layout.circlePosition.y,
            paint
        )

        // Draw handle with rotation
        drawHandle(layout, canvas)

        // Draw handle bulb
        canvas.drawBitmap(
            assetEngine.assetPack().gaugeHandleBulb.image,
            layout.handleBulbPosition.x,
            layout.handleBulbPosition.y,
            paint
        )

        // Draw speed text
        drawSpeedText(layout, canvas)
    }

    private fun drawHandle(layout: GameGuiControls, canvas: Canvas) {
        val bitmap = assetEngine.assetPack().gaugeHandle.image
        handleMatrix.reset()
        // Moves the bitmap so the rotation pivot is its horizontal centre, 8 dp above its bottom
        // edge.
        handleMatrix.postTranslate(-(bitmap.width / 2).toFloat(), -bitmap.height + handleBottomOffset)

        // Calculate rotation angle based on progress, with a slight random jitter
        val randomOffset = (random.nextFloat() - 0.5f) * 0.02f
        // Maps progress 0..1 onto a 270° sweep: 0 → -135°, 0.5 → 0° (straight up), 1 → 135°.
        val rotation = (totalProgress + randomOffset) * 270f + -135f
        handleMatrix.postRotate(rotation)

        // Moves the rotated needle to its spot on the dial.
        handleMatrix.postTranslate(layout.handlePosition.x, layout.handlePosition.y)
        canvas.drawBitmap(bitmap, handleMatrix, paint)
    }

    private fun drawSpeedText(layout: GameGuiControls, canvas: Canvas) {
        // Measures the current text so it can be centred inside the gauge area.
        textPaint.getTextBounds(speedText, 0, speedText.length, textBounds)

        // Center text horizontally
        val textX = (gaugeWidth / 2 - textBounds.width() / 2).coerceAtLeast(0f)

        // Center text vertically
        val textY = textBounds.height() + (gaugeHeight / 2 - textBounds.height() / 2).coerceAtLeast(0)

        canvas.drawText(
            speedText,
            layout.textPosition.x + textX + textOffsetX,
            layout.textPosition.y + textY,
            textPaint
        )
    }

    override fun onDraw(canvas: Canvas) {
        drawGauge(canvas)
    }

    /**
     * Visibility depends on this holder, so the gauge appears only after the start.
     */
    override fun onStart() {
        progress.onStart()
    }

    override fun onStateChanged(state: GameState) {
        progress.onStateChanged(state)
    }

    override fun onStop() {
        progress.onStop()
    }

    override fun onUpdate(
        deltaTime: Double,
        difficultySettings: DifficultySettings,
    ) {
        super<Layer2>.onUpdate(deltaTime, difficultySettings)

        // Update values from settings
        val speed = difficultySettings.currentRealSpeed()

        // For example, a speed of 87.36 shows as "87.4 Km/h".
        speedText = "${numberFormat.format(speed)} Km/h"
        // This progress value sets the needle angle in drawHandle.
        totalProgress = difficultySettings.currentTotalProgress()
    }

    companion object {
        private fun createLayout(view: SpeedGauge): GameGuiControls =
            GameGuiControls.createByAssets(
                view.context,
                view.assetIndex,
                view.assetEngine.assetPack()
            )

        private fun computeGaugeWidth(speedView: SpeedGauge): Float {
            val pack = speedView.assetEngine.assetPack()

            // Text area width: background width minus the circle width, less a further 16 dp.
            return pack.gaugeBackground.image.width -
                    pack.gaugeCircle.image.width +
                    dp(-16, speedView.context)
        }

        private fun computeGaugeHeight(speedView: SpeedGauge): Int {
            val pack = speedView.assetEngine.assetPack()

            // Text area height: background height less 8 dp.
            return pack.gaugeBackground.image.height -
                    dp(8, speedView.context).toInt()
        }
    }
}
