/*
 * Draws the current dirt particles only at night. Each live sprite's own 0–1 alpha sets the
 * paint's opacity.
 */
package game.hud

import android.graphics.Canvas
import android.graphics.Paint
import game.driver.engine.AssetEngine
import game.driver.engine.Sprite

class DirtLayer(
  private val paint: Paint,
  private val assetEngine: AssetEngine,
) : Layer2 {
  private var dirtSprites = mutableSetOf<Sprite>()

  private fun isNight() = assetEngine.currentTime() == AssetEngine.TimeOfDay.Night

  /**
   * The whole set is replaced; duplicate sprites collapse into one.
   */
  fun updateDirtSprites(dirtSprites: List<Sprite>) {
    this.dirtSprites.clear()
    this.dirtSprites.addAll(dirtSprites)
  }

  override fun onDraw(canvas: Canvas) {
    if (!isNight()) {
      return
    }
    
    for (s in dirtSprites) if (!s.dead) {
      val originalPaintAlpha = paint.alpha
      // Sprite alpha 0.5 gives paint alpha 127; the original alpha is restored after each
      // particle.
      paint.alpha = (s.alpha * 255).toInt()
      canvas.drawAssetImage(s, assetEngine.assetPack().dirtParticle, paint)
      paint.alpha = originalPaintAlpha
    }
  }
}
