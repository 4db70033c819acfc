/*
 * Builds a 24 by 24 dp filled check mark as an ImageVector and exposes it as an extension property
 * on SizesStability. The vector is built on the first read, kept in the file-level variable and
 * returned unchanged on every later read.
 */
@file:JvmName("SentChatIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

// Built once on first access, then reused.
private var _sentChat: ImageVector? = null

val SizesStability.SentChat: ImageVector
    get() {
        // Skips the builder whenever the check mark has already been created.
        if (_sentChat != null) {
            return _sentChat!!
        }
        _sentChat = ImageVector.Builder(
            name = "SentChat",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The group has default parameters, so it applies no transform to the path inside it.
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // One closed polygon: a short arm from (4, 12.29) to the vertex at (9.49,
                    // 17.78) and a long arm up to (20.84, 6.43). Both outer ends are offset
                    // (1.1008, 1.1008) from their neighbours, so each stroke is about 1.557 units
                    // thick. With a single contour, the even-odd setting fills the same area
                    // NonZero would.
                    moveTo(9.4939f, 17.783f)
                    lineTo(4.0f, 12.2893f)
                    lineTo(5.1008f, 11.1885f)
                    lineTo(9.4936f, 15.5813f)
                    lineTo(19.7414f, 5.3334f)
                    lineTo(20.8421f, 6.4341f)
                    lineTo(9.4939f, 17.783f)
                    close()
                }
            }
        }.build()

        return _sentChat!!
    }
