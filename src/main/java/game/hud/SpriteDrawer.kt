/*
 * Canvas helpers that place asset images through each asset pack's reusable matrix. The transition
 * overload crossfades a start and end asset. Sprite.x turns a lane number into a horizontal
 * position.
 */
package game.hud

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.sky.assets.DayNightAssetTransition
import game.driver.engine.AssetEngine
import game.driver.engine.Sprite

fun Canvas.drawAsset(
  assetCache: DayNightAssetTransition,
  sprite: Sprite,
  paint: Paint,
  rotation: Float = 0.0f,
  offsetX: Float = 0.0f,
  offsetY: Float = 0.0f,
) {
  val originalAlpha = paint.alpha
  // A transition of exactly 1 skips the start image, and exactly 0 skips the end image. Values in
  // between draw both.
  if (assetCache.currentTransition() != 1.0f) {
    paint.alpha = ((1.0f - assetCache.currentTransition()) * 255).toInt()
    this.drawAsset(assetCache.startAsset(), sprite, paint, rotation, offsetX, offsetY)
  }
  if (assetCache.currentTransition() != 0.0f) {
    paint.alpha = (assetCache.currentTransition() * 255).toInt()
    this.drawAsset(assetCache.endAsset(), sprite, paint, rotation, offsetX, offsetY)
  }
  paint.alpha = originalAlpha
}

fun Canvas.drawAsset(
  assetImage: AssetEngine.AssetPack,
  sprite: Sprite,
  paint: Paint,
  rotation: Float = 0.0f,
  offsetX: Float = 0.0f,
  offsetY: Float = 0.0f,
  ) {
  val img = assetImage.image
  val matrix = assetImage.matrix
  // Records the unscaled image size on the sprite.
  sprite.currentWidth = img.width
  sprite.currentHeight =img.height
  matrix.reset()// Move the target's center to the origin so we can rotate around it.
  matrix.postTranslate(-img.width / 2f, -img.height / 2f)
  matrix.postRotate(rotation)// Now move the center back.
  matrix.postTranslate(img.width / 2f, img.height / 2f)
  // Scaling comes after rotation about the unscaled centre, so the image turns in place. The final
  // translate puts the unrotated top-left at the sprite's start plus the offset.
  matrix.postScale(assetImage.scaling,assetImage.scaling)
  matrix.postTranslate(sprite.startX + offsetX, sprite.startY + offsetY)
  drawBitmap(img, matrix, paint)

}

fun Canvas.drawAssetImage(
  gameObject: Sprite,
  assetImage: AssetEngine.AssetPack,
  paint: Paint,
) {
  drawAssetImage(gameObject.startX, gameObject.startY, assetImage, paint)
}

/**
 * The bitmap parameter lets a caller draw another image while keeping this pack's scaling.
 */
fun Canvas.drawAssetImage(
  startX: Float,
  startY: Float,
  assetImage: AssetEngine.AssetPack,
  paint: Paint,
  bitmap : Bitmap = assetImage.image,
) {
  val matrix = assetImage.matrix
  matrix.reset()
  matrix.postScale(assetImage.scaling,assetImage.scaling)
  matrix.postTranslate(startX, startY)
  drawBitmap(bitmap, matrix, paint)
}

/**
 * Lanes count from 1. With startXLanes 100, roadLaneWidth 200, totalLaneWidth 50, lane 3, middle
 * lane enabled and car width 120: 100 + 400 + 50 gives 550. Adding 100 − 60 returns 590, centring
 * the car in the lane. Halves use integer division.
 */
fun Sprite.x(
  scaledCarWidth: Int,
  startXLanes: Int,
  roadLaneWidth: Int,
  totalLaneWidth: Int,
  lane: Int = this.lane,
  isMiddleLaneEnabled: Boolean = false
): Float {
  val offsetBetweenLanes = if (isMiddleLaneEnabled) totalLaneWidth else 0
  val lineOffset = (lane - 1) * roadLaneWidth
  val laneXOffset = (startXLanes + lineOffset + (lane - 2) * offsetBetweenLanes).toFloat()
  val startLaneOffset = roadLaneWidth / 2
  val carCenterOffset = scaledCarWidth / 2
  return laneXOffset + (startLaneOffset - carCenterOffset)
}
