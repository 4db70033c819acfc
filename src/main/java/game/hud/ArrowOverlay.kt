/*
 * Shows two arrows near the bottom of the view, visible only while the shared GameStateHolder
 * reports neither started nor finishing. Each update moves an offset between 0 and 1. Drawing
 * shifts the right arrow down and the left arrow up by that fraction of bounceDistance.
 */
package game.hud

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import app.difficulty.DifficultyController
import app.game.controller.DriverGameController
import app.sky.assets.DisplayUtils
import game.driver.engine.AssetEngine
import game.driver.engine.GameStateHolder
import game.driver.engine.Sprite
import taxi.tap30.findingdrivergame.game.view.AssetCache

class ArrowOverlay(
  private val context: Context,
  private val width: Int,
  private val height: Int,
  private val assetEngine: AssetEngine,
  private val assetCacheStore: AssetCache,
  private val paint: Paint,
  private val progress: GameStateHolder = GameStateHolder(),
) : Layer2 {
  /**
   * Lazy because arrowOffset and edgeInset are declared further down. An eager initializer would
   * read them before they are set.
   */
  private val leftArrow by lazy {
    Sprite(AssetEngine.AssetType.LeftArrow).also {
      it.startX= arrowOffset.toFloat()
      it.startY= (height - edgeInset).toFloat()
    }
  }
  

  private val rightArrow by lazy {
    Sprite(AssetEngine.AssetType.RightArrow).also {
      // The arrow's right edge sits arrowOffset from the view's right side, mirroring the left
      // arrow.
      it.startX= (width - arrowOffset - assetEngine.assetPack().rightArrow.image.width).toFloat()
      it.startY= (height - edgeInset).toFloat()
    }
  }
  private var offset: Float = 0.0f
  private val edgeInset = DisplayUtils.dp(84, context)
  private val arrowOffset = DisplayUtils.dp(100, context)
  private var direction: Float = 1.0f
  private val bounceDistance = DisplayUtils.dp(16, context)

  private fun isActive() = !progress.isStarted && !progress.isFinishing

  private fun resetOffset() {
    offset = 0.0f
  }

  override fun onDraw(canvas: Canvas) {
    if (isActive()) {
      canvas.drawAsset(assetCacheStore.rightArrow, rightArrow, paint, 0.0f, bounceDistance * offset)
      canvas.drawAsset(assetCacheStore.leftArrow, leftArrow, paint, 0.0f, -bounceDistance * offset)
    }
  }

  override fun onStart() {
    progress.onStart()
  }

  /**
   * Only the offset is reset; direction keeps its last value.
   */
  override fun onStop() {
    resetOffset()
  }

  override fun onUpdate(delta: Double, difficultySettings: DifficultyController.DifficultySettings) {
    super.onUpdate(delta, difficultySettings)
    val nextOffset = offset + DifficultyController.DifficultySettings.withDeltaTime(0.6f, delta, context) * direction
    offset = nextOffset
    when {
      // A direction of -2 makes the falling half twice as fast as the rising half. The offset can
      // overshoot 1 or 0 by one step before it turns.
      nextOffset > 1f -> {
        direction = -2f
      }
      nextOffset < 0f -> {
        direction = 1f
      }
    }
  }

  override fun onStateChanged(state: DriverGameController.GameState) {
    progress.onStateChanged(state)
  }
}
