/*
 * Lays out a gauge overlay from the asset pack's bitmap sizes and the screen width. The gauge
 * group is centred horizontally near the top, and every other position is derived from the
 * circle's position. Only handleRotationPercent can change after creation.
 */
package game.gui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import app.sky.assets.DisplayUtils
import game.driver.engine.AssetEngine

data class GameGuiControls(
    val handlePosition: PointF,
    val handleBulbPosition: PointF,
    val circlePosition: PointF,
    val gaugeBackgroundPosition: PointF,
    val textPosition: PointF,
    var handleRotationPercent: Float = 0f
) {
    companion object {
        fun createByAssets(context: Context, screenWidth: Int, assetPack: AssetEngine.AssetPack2): GameGuiControls {
            val gap = DisplayUtils.dp(8, context)
            val imageSpacing = DisplayUtils.dp(40, context)

            val totalWidth = assetPack.gaugeBackground.image.width + imageSpacing
            // Centres the background width plus spacing; e.g. screen 1080, background 400 and
            // spacing 100 give 540 - 250 = 290.
            val startX = screenWidth / 2 - totalWidth / 2f

            val circleCenter = PointF(
                startX + assetPack.gaugeCircle.image.width / 2,
                gap + assetPack.gaugeCircle.image.height / 2
            )
            // A separate PointF from circleCenter, so a later change to one never moves the other.
            val handlePosition = PointF(circleCenter.x, circleCenter.y)
            val circlePosition = PointF(startX, gap)
            // The background starts imageSpacing right of the circle's left edge and is centred
            // vertically on it; a 120-high circle and an 80-high background give adY 20.
            val gaugeBackgroundPosition = circlePosition.withOffset(
                adX = imageSpacing,
                adY = (assetPack.gaugeCircle.image.height - assetPack.gaugeBackground.image.height) / 2f
            )
            val textPosition = gaugeBackgroundPosition.withOffset(
                adX = imageSpacing + DisplayUtils.dp(16, context),
                adY = 0f
            )

            return GameGuiControls(
                handlePosition = handlePosition,
                handleBulbPosition = circleCenter.centerOffset(assetPack.gaugeHandleBulb.image),
                circlePosition = circlePosition,
                gaugeBackgroundPosition = gaugeBackgroundPosition,
                textPosition = textPosition,
            )
        }

        private fun PointF.withOffset(adX: Float, adY: Float): PointF {
            return PointF(x + adX, y + adY)
        }

        /**
         * Shifts the point up and left by half the bitmap's size, so a bitmap drawn at the result
         * is centred on the original point.
         */
        private fun PointF.centerOffset(bounds: Bitmap): PointF {
            return withOffset(-bounds.width / 2f, -bounds.height / 2f)
        }
    }
}
