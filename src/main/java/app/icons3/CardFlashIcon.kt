/*
 * Builds a 24 by 24 dp vector image the first time the cardFlash extension property is read, and
 * returns that same ImageVector on every later read. The getter checks a private file-level cache.
 * Only when the cache is null does it run ImageVector.Builder with one even-odd path of four
 * subpaths, store the result and return it. The receiver is never read, so every SizesStability
 * instance shares one image. The 24 by 24 unit viewport maps one unit to one dp at default size.
 */
@file:JvmName("CardFlashIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Holds the built image after the first read; null means not yet built. It is private to this file
 * and nothing here clears it, so once set it stays for the life of the process.
 */
private var CardFlash: ImageVector? = null

val SizesStability.cardFlash: ImageVector
    get() {
        // Once the cache is set it is returned as is, and the builder never runs again.
        if (CardFlash != null) {
            return CardFlash!!
        }
        CardFlash =
            ImageVector
                .Builder(
                    name = "CardFlash",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // The group sets no name, rotation, scale, translation or clip, so it draws
                    // the same as placing the path directly in the image.
                    group {
                        // Even-odd fill turns any area enclosed by two subpaths into a hole. That
                        // is how the last subpath cuts a strip out of the frame's solid top block.
                        path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                            // First subpath: a closed, slanted zig-zag from about y 12.2 down to y
                            // 21.8, between x 14.2 and 19.8, with small curves rounding each
                            // corner. It lies in the area the frame leaves open at bottom right,
                            // overlaps no other subpath and so fills solid.
                            moveTo(17.454f, 12.202f)
                            lineTo(17.526f, 12.204f)
                            curveTo(17.593f, 12.2134f, 17.6549f, 12.2452f, 17.7015f, 12.2942f)
                            curveTo(17.7482f, 12.3433f, 17.7769f, 12.4066f, 17.783f, 12.474f)
                            lineTo(17.781f, 12.544f)
                            lineTo(17.286f, 16f)
                            horizontalLineTo(19.48f)
                            curveTo(19.5151f, 15.9999f, 19.55f, 16.006f, 19.583f, 16.018f)
                            lineTo(19.63f, 16.04f)
                            curveTo(19.6887f, 16.0739f, 19.7341f, 16.1266f, 19.759f, 16.1896f)
                            curveTo(19.7839f, 16.2526f, 19.7867f, 16.3222f, 19.767f, 16.387f)
                            lineTo(19.74f, 16.45f)
                            lineTo(16.728f, 21.658f)
                            curveTo(16.6962f, 21.7134f, 16.6476f, 21.7571f, 16.5892f, 21.783f)
                            curveTo(16.5308f, 21.8088f, 16.4657f, 21.8153f, 16.4034f, 21.8016f)
                            curveTo(16.341f, 21.7879f, 16.2847f, 21.7546f, 16.2425f, 21.7067f)
                            curveTo(16.2004f, 21.6587f, 16.1746f, 21.5986f, 16.169f, 21.535f)
                            lineTo(16.171f, 21.465f)
                            lineTo(16.665f, 18.009f)
                            horizontalLineTo(14.472f)
                            curveTo(14.4369f, 18.0091f, 14.402f, 18.003f, 14.369f, 17.991f)
                            lineTo(14.322f, 17.969f)
                            curveTo(14.2633f, 17.9351f, 14.2179f, 17.8824f, 14.193f, 17.8194f)
                            curveTo(14.1681f, 17.7564f, 14.1653f, 17.6868f, 14.185f, 17.622f)
                            lineTo(14.212f, 17.559f)
                            lineTo(17.224f, 12.351f)
                            curveTo(17.2477f, 12.3097f, 17.281f, 12.2746f, 17.321f, 12.2487f)
                            curveTo(17.361f, 12.2228f, 17.4066f, 12.2068f, 17.454f, 12.202f)
                            close()
                            // Second subpath: a frame from (2, 4) to (22, 20) with 2-unit rounded
                            // outer corners whose inner edge steps inward. The filled area is the
                            // top block down to y 11, a 2-wide left wall, a bottom band that stops
                            // at x 13 and a right wall that stops at y 13. This leaves the
                            // bottom-right corner open for the zig-zag.
                            moveTo(20f, 4f)
                            curveTo(20.5046f, 3.9998f, 20.9906f, 4.1904f, 21.3605f, 4.5335f)
                            curveTo(21.7305f, 4.8766f, 21.9572f, 5.3468f, 21.995f, 5.85f)
                            lineTo(22f, 6f)
                            verticalLineTo(13f)
                            horizontalLineTo(20f)
                            verticalLineTo(11f)
                            horizontalLineTo(4f)
                            verticalLineTo(18f)
                            horizontalLineTo(13f)
                            verticalLineTo(20f)
                            horizontalLineTo(4f)
                            curveTo(3.4954f, 20.0002f, 3.0094f, 19.8096f, 2.6395f, 19.4665f)
                            curveTo(2.2695f, 19.1234f, 2.0428f, 18.6532f, 2.005f, 18.15f)
                            lineTo(2f, 18f)
                            verticalLineTo(6f)
                            curveTo(1.9998f, 5.4954f, 2.1904f, 5.0094f, 2.5335f, 4.6395f)
                            curveTo(2.8766f, 4.2695f, 3.3468f, 4.0428f, 3.85f, 4.005f)
                            lineTo(4f, 4f)
                            horizontalLineTo(20f)
                            close()
                            // Third subpath: a 4 by 2 rectangle from (6, 13) to (10, 15). It lies
                            // in the frame's open interior, so it fills solid.
                            moveTo(10f, 13f)
                            verticalLineTo(15f)
                            horizontalLineTo(6f)
                            verticalLineTo(13f)
                            horizontalLineTo(10f)
                            close()
                            // Fourth subpath: the strip from y 6 to 9 across x 4 to 20 lies wholly
                            // inside the frame's solid top block. Under even-odd fill it becomes a
                            // hole whichever way it winds, leaving 2-unit bands at y 4 to 6 and y
                            // 9 to 11.
                            moveTo(20f, 6f)
                            horizontalLineTo(4f)
                            verticalLineTo(9f)
                            horizontalLineTo(20f)
                            verticalLineTo(6f)
                            close()
                        }
                    }
                }.build()
        // The cache was assigned just above in this same call, so the non-null assertion holds
        // here.
        return CardFlash!!
    }
