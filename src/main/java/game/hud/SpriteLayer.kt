/*
 * Draws a replaceable set of sprites. It recomputes each one's on-screen position from its lane
 * and bottom y every frame.
 */
package game.hud

import android.graphics.Canvas
import android.graphics.Paint
import game.driver.engine.AssetEngine
import game.driver.engine.Sprite
import taxi.tap30.findingdrivergame.game.view.AssetCache

class SpriteLayer(
  private val deadY: Int,
  private val spacing: Int,
  private val startX: Int,
  private val laneCount: Int,
  private val cacheStore: AssetCache,
  private val paint: Paint,
) : Layer2 {
  val deadYValue
    get() = deadY.toLong()
  private val sprites = mutableSetOf<Sprite>()

  private fun drawSprites(canvas: Canvas) {
    for (sprite in sprites) {
      val assetCache = AssetEngine.selectAssetCache(sprite,cacheStore)
      // sprite.y is treated as the bottom edge, so the top sits one scaled height above it.
      val y: Float = (sprite.y - assetCache.scaledHeight)
      if (y > deadYValue) {
        // Once below deadY, a sprite is flagged dead and is no longer drawn; this layer never
        // clears the flag.
        sprite.dead = true
      } else {
        if (!sprite.dead) {
          // laneCount is passed as Sprite.x's totalLaneWidth, the extra spacing used with the
          // middle lane on.
          sprite.startX = sprite.x(assetCache.scaledWidth.toInt(), startX, spacing, laneCount, sprite.lane, isMiddleLaneEnabled = true)
          sprite.startY = y
          canvas.drawAsset(assetCache,sprite,paint)
        }
      }
    }
  }

  fun spritesUpdated(sprites: Set<Sprite>) {
    this.sprites.clear()
    this.sprites.addAll(sprites)
  }

  override fun onDraw(canvas: Canvas) {
    drawSprites(canvas)
  }
}
