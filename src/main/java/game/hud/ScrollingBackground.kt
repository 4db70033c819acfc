/*
 * Fills the view with vertically stacked background tiles that scroll by an offset growing on each
 * update. Each tile is drawn twice as a crossfade between the start and end images of the
 * background's day/night transition.
 */
package game.hud

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.difficulty.DifficultyController
import game.driver.engine.AssetEngine
import taxi.tap30.findingdrivergame.game.view.AssetCache

class ScrollingBackground(
  private val context: Context,
  private val assetCacheStore: AssetCache,
  private val assetEngine: AssetEngine,
  private val paint: Paint,
  private val viewHeight: Int,
) : Layer2 {
  private var scrollOffset: Float = 0.0f
  private val cullLimit = viewHeight 

  fun getTileHeight() = assetCacheStore.background.scaledHeight

  fun drawTile(
    canvas: Canvas,
    tileY: Float,
    bitmap: Bitmap,
    paint: Paint,
  ) {
    canvas.drawAssetImage(0F, tileY, assetEngine.assetPack().background, paint, bitmap)
  }

  /**
   * For viewHeight 1920 and tile height 800: ceil(2.4) gives 3, and the extra tile makes 4. The
   * floor of 2 keeps short views covered while scrolling.
   */
  val tileCount by lazy {
    (Math.ceil(this.viewHeight.toDouble() / this.assetCacheStore.background.scaledHeight).toInt().coerceAtLeast(2) + 1)
  }

  override fun onDraw(canvas: Canvas) {
    val offset = scrollOffset
    for (tile in 0 until tileCount) {
      val tileIndex = tile - 1
      // Tiles start one tile above the wrapped offset. With offset 300 and height 800, they land
      // at -500, 300, 1100 and 1900, truncated to whole pixels.
      val tileY = ((offset % getTileHeight() + (getTileHeight() * tileIndex)).toInt()).toFloat()
      // Tiles starting below the view's bottom edge are skipped.
      if (tileY > cullLimit) {
        continue
      }
      val originalPaintAlpha = paint.alpha
      assetCacheStore.background.let { bg ->
        if (bg.currentTransition() < 1.0f) {
          // At transition 0.25 the start image gets alpha 191 and the end image 63.
          paint.alpha = ((1.0f - bg.currentTransition()) * 255).toInt()
          drawTile(canvas, tileY, bg.startAsset().image, paint)
        }

        if (bg.currentTransition() > 0.0f) {
          paint.alpha = (bg.currentTransition() * 255).toInt()
          drawTile(canvas, tileY, bg.endAsset().image, paint)
        }
      }
      paint.alpha = originalPaintAlpha
    }
  }

  override fun onUpdate(delta: Double, difficultySettings: DifficultyController.DifficultySettings) {
    super.onUpdate(delta, difficultySettings)
    val scrollDelta = DifficultyController.DifficultySettings.withDeltaTime(difficultySettings.backgroundScrollingSpeed(), delta, context)
    // The scroll step is added with its fraction kept.
    scrollOffset += scrollDelta.toFloat()
  }
}
