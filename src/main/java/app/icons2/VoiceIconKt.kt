/*
 * On first read, builds a 24 by 24 black vector of a rounded capsule above a U-shaped cradle that
 * ends in a short stem, and stores it in a file-private variable that later reads return. The
 * receiver is never used, so every ShapesStability value shares the same ImageVector. Both shapes
 * are closed subpaths of one path in a default group. Neither encloses the other, so EvenOdd fills
 * them exactly as NonZero would.
 */
@file:JvmName("VoiceIconKt")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

val ShapesStability.voice: ImageVector
    get() {
        // A vector that is already built is reused as it is. Only a null cache leads on to the
        // builder below.
        if (voiceIcon != null) {
            return voiceIcon!!
        }
        voiceIcon = ImageVector.Builder(
            name = "VoiceFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With no arguments the group adds no transform, so the path coordinates map straight
            // onto the 24-unit viewport.
            group {
                addPath(
                    pathData = PathData {
                        // The cradle's inner edge is four curves from (6, 11) through about
                        // (11.89, 17.005) to (17.996, 11.225). Together they are roughly a half
                        // circle of radius 6 about (12, 11), finished at (18, 11) by a short
                        // straight step.
                        moveTo(x = 6f, y = 11f)
                        curveTo(
                            x1 = 5.9984f,
                            y1 = 12.5729f,
                            x2 = 6.6145f,
                            y2 = 14.0834f,
                            x3 = 7.7157f,
                            y3 = 15.2065f
                        )
                        curveTo(
                            x1 = 8.8168f,
                            y1 = 16.3297f,
                            x2 = 10.3149f,
                            y2 = 16.9755f,
                            x3 = 11.8875f,
                            y3 = 17.005f
                        )
                        curveTo(
                            x1 = 13.4601f,
                            y1 = 17.0345f,
                            x2 = 14.9813f,
                            y2 = 16.4453f,
                            x3 = 16.1238f,
                            y3 = 15.3643f
                        )
                        curveTo(
                            x1 = 17.2663f,
                            y1 = 14.2832f,
                            x2 = 17.9386f,
                            y2 = 12.7968f,
                            x3 = 17.996f,
                            y3 = 11.225f
                        )
                        lineTo(x = 18f, y = 11f)
                        // This 2-unit step out to x = 20 sets the cradle's thickness. The outer
                        // arc, radius 8 about the same centre, then runs down to (13.001, 18.938):
                        // there 1² + 7.938² ≈ 64, and that point is where the stem begins.
                        horizontalLineTo(x = 20f)
                        curveTo(
                            x1 = 20f,
                            y1 = 12.9485f,
                            x2 = 19.289f,
                            y2 = 14.83f,
                            x3 = 18.0004f,
                            y3 = 16.2914f
                        )
                        curveTo(
                            x1 = 16.7118f,
                            y1 = 17.7529f,
                            x2 = 14.9341f,
                            y2 = 18.694f,
                            x3 = 13.001f,
                            y3 = 18.938f
                        )
                        // The stem is a bar 2 units wide, from x 11 to 13, reaching down to y 22.
                        // At (11, 18.938) the outer arc resumes and sweeps back up to (4, 11),
                        // mirroring the right side about x = 12.
                        lineTo(x = 13f, y = 22f)
                        horizontalLineTo(x = 11f)
                        verticalLineTo(y = 18.938f)
                        curveTo(
                            x1 = 9.1093f,
                            y1 = 18.6994f,
                            x2 = 7.3659f,
                            y2 = 17.7938f,
                            x3 = 6.0834f,
                            y3 = 16.3843f
                        )
                        curveTo(
                            x1 = 4.8009f,
                            y1 = 14.9747f,
                            x2 = 4.0635f,
                            y2 = 13.1537f,
                            x3 = 4.004f,
                            y3 = 11.249f
                        )
                        lineTo(x = 4f, y = 11f)
                        horizontalLineTo(x = 6f)
                        close()
                        // The capsule starts at its top point (12, 1). Its top end is a half
                        // circle of radius 4 about (12, 5) and its bottom end is one about (12,
                        // 11), joined by straight sides at x = 16 and x = 8.
                        moveTo(x = 12f, y = 1f)
                        curveTo(
                            x1 = 13.0262f,
                            y1 = 1f,
                            x2 = 14.0132f,
                            y2 = 1.3944f,
                            x3 = 14.7568f,
                            y3 = 2.1017f
                        )
                        curveTo(
                            x1 = 15.5004f,
                            y1 = 2.809f,
                            x2 = 15.9437f,
                            y2 = 3.775f,
                            x3 = 15.995f,
                            y3 = 4.8f
                        )
                        lineTo(x = 16f, y = 5f)
                        verticalLineTo(y = 11f)
                        curveTo(
                            x1 = 16f,
                            y1 = 12.0436f,
                            x2 = 15.5922f,
                            y2 = 13.0458f,
                            x3 = 14.8636f,
                            y3 = 13.7929f
                        )
                        // The capsule's lowest point, about y 15, sits 2 units above the cradle's
                        // inner edge at y 17, so the two subpaths never overlap.
                        curveTo(
                            x1 = 14.135f,
                            y1 = 14.54f,
                            x2 = 13.1433f,
                            y2 = 14.9727f,
                            x3 = 12.1f,
                            y3 = 14.9988f
                        )
                        curveTo(
                            x1 = 11.0568f,
                            y1 = 15.0249f,
                            x2 = 10.0447f,
                            y2 = 14.6423f,
                            x3 = 9.2796f,
                            y3 = 13.9326f
                        )
                        curveTo(
                            x1 = 8.5146f,
                            y1 = 13.2228f,
                            x2 = 8.0572f,
                            y2 = 12.2422f,
                            x3 = 8.005f,
                            y3 = 11.2f
                        )
                        lineTo(x = 8f, y = 11f)
                        verticalLineTo(y = 5f)
                        curveTo(
                            x1 = 8f,
                            y1 = 3.9391f,
                            x2 = 8.4214f,
                            y2 = 2.9217f,
                            x3 = 9.1716f,
                            y3 = 2.1716f
                        )
                        curveTo(
                            x1 = 9.9217f,
                            y1 = 1.4214f,
                            x2 = 10.9391f,
                            y2 = 1f,
                            x3 = 12f,
                            y3 = 1f
                        )
                        close()
                    },
                    pathFillType = PathFillType.EvenOdd,
                    fill = SolidColor(Color(0xFF000000))
                )
            }
        }.build()

        // Reads back the value assigned just above.
        return voiceIcon!!
    }

/**
 * Cache for voice. It stays null until the getter first builds the vector.
 */
private var voiceIcon: ImageVector? = null
