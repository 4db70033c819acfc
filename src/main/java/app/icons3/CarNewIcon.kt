/*
 * Builds a 24 by 24 symmetric outline and caches it in a private field. The first read of CarNew
 * creates the ImageVector, and every later read returns the same instance; the SizesStability
 * receiver is never read. One even-odd path holds five contours: a body with side tabs and legs, a
 * lower bar, two small rectangles and a window. Contours drawn outside the body are filled on
 * their own, while the window sits inside the body and so becomes a hole.
 */
@file:JvmName("CarNewIcon")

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

/**
 * Null until CarNew is first read, then the cached vector.
 */
private var _uiIconCarNew: ImageVector? = null

val SizesStability.CarNew: ImageVector get() {
    if (_uiIconCarNew != null) {
        return _uiIconCarNew!!
    }
    _uiIconCarNew = ImageVector.Builder(
        name = "CarNew",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // The group sets no transform or clip, so the path draws exactly as it would without it.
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
                // Body contour, starting at the right end of the top edge at y 4; the rounded
                // corners are cubic curves between straight runs.
                moveTo(16.18f, 4f)
                curveTo(16.821f, 3.9998f, 17.4452f, 4.205f, 17.9612f, 4.5854f)
                curveTo(18.4771f, 4.9659f, 18.8576f, 5.5016f, 19.047f, 6.114f)
                lineTo(19.095f, 6.286f)
                lineTo(19.613f, 8.407f)
                // Tab that juts out to x 22.196 between y 8 and 10 before the side returns inward;
                // the matching tab on the left reaches x 1.804.
                curveTo(20.1045f, 8.331f, 20.5949f, 8.2477f, 21.084f, 8.157f)
                lineTo(21.804f, 8.019f)
                lineTo(22.196f, 9.981f)
                curveTo(21.757f, 10.068f, 21.317f, 10.151f, 20.876f, 10.227f)
                lineTo(20.767f, 10.076f)
                curveTo(21.5081f, 11.0459f, 21.9358f, 12.2187f, 21.993f, 13.438f)
                lineTo(22f, 13.719f)
                // Right leg: straight down to y 20, then back up 2 units further left, so the leg
                // is 2 units wide.
                verticalLineTo(20f)
                horizontalLineTo(20f)
                verticalLineTo(13.72f)
                curveTo(20.0001f, 12.9233f, 19.7622f, 12.1447f, 19.317f, 11.484f)
                lineTo(19.178f, 11.29f)
                lineTo(18.625f, 10.566f)
                // The bottom edge of the body sags slightly toward y 11 between the sides, which
                // closes the band the window is cut from.
                curveTo(14.2053f, 11.1339f, 9.7309f, 11.1312f, 5.312f, 10.558f)
                lineTo(4.77f, 11.299f)
                curveTo(4.3206f, 11.9141f, 4.0562f, 12.6448f, 4.008f, 13.405f)
                lineTo(4f, 13.66f)
                verticalLineTo(20f)
                horizontalLineTo(2f)
                verticalLineTo(13.659f)
                curveTo(1.9999f, 12.4864f, 2.3433f, 11.3395f, 2.988f, 10.36f)
                lineTo(3.086f, 10.22f)
                lineTo(2.526f, 10.12f)
                lineTo(1.804f, 9.98f)
                lineTo(2.196f, 8.02f)
                curveTo(2.924f, 8.165f, 3.656f, 8.294f, 4.388f, 8.407f)
                lineTo(4.423f, 8.332f)
                lineTo(4.462f, 8.213f)
                lineTo(4.976f, 6.243f)
                curveTo(5.1357f, 5.6302f, 5.4852f, 5.0837f, 5.9745f, 4.6817f)
                curveTo(6.4638f, 4.2797f, 7.0678f, 4.0428f, 7.7f, 4.005f)
                lineTo(7.88f, 4f)
                horizontalLineTo(16.182f)
                horizontalLineTo(16.18f)
                close()
                // Bar from y 17 to 19 with feet down to y 20, at x 16.118 to 18.118 and 5.991 to
                // 7.991. It lies below the body, so it is filled by itself.
                moveTo(16.118f, 17f)
                curveTo(16.6225f, 16.9998f, 17.1085f, 17.1904f, 17.4785f, 17.5335f)
                curveTo(17.8485f, 17.8766f, 18.0751f, 18.3468f, 18.113f, 18.85f)
                lineTo(18.118f, 19f)
                verticalLineTo(20f)
                horizontalLineTo(16.118f)
                verticalLineTo(19f)
                horizontalLineTo(7.991f)
                verticalLineTo(20f)
                horizontalLineTo(5.991f)
                verticalLineTo(19f)
                curveTo(5.9908f, 18.4953f, 6.1815f, 18.0091f, 6.5248f, 17.6391f)
                curveTo(6.8681f, 17.2691f, 7.3386f, 17.0426f, 7.842f, 17.005f)
                lineTo(7.992f, 17f)
                horizontalLineTo(16.118f)
                close()
                // Two 3 by 2 rectangles at y 13 to 15, at x 6 to 9 and 15 to 18. They are also
                // outside the body and therefore filled.
                moveTo(9f, 13f)
                verticalLineTo(15f)
                horizontalLineTo(6f)
                verticalLineTo(13f)
                horizontalLineTo(9f)
                close()
                moveTo(18f, 13f)
                verticalLineTo(15f)
                horizontalLineTo(15f)
                verticalLineTo(13f)
                horizontalLineTo(18f)
                close()
                // Window contour inside the top band. It is covered twice, so even-odd leaves it
                // empty and the band shows as a frame, for example y 4 to 6 above the window.
                moveTo(16.18f, 6f)
                horizontalLineTo(7.88f)
                curveTo(7.6797f, 5.9998f, 7.484f, 6.0598f, 7.3181f, 6.1721f)
                curveTo(7.1523f, 6.2844f, 7.0241f, 6.4439f, 6.95f, 6.63f)
                lineTo(6.912f, 6.748f)
                lineTo(6.409f, 8.676f)
                curveTo(10.1349f, 9.0955f, 13.8962f, 9.0945f, 17.622f, 8.673f)
                lineTo(17.153f, 6.763f)
                curveTo(17.1046f, 6.5642f, 16.9963f, 6.385f, 16.8429f, 6.2497f)
                curveTo(16.6895f, 6.1143f, 16.4982f, 6.0293f, 16.295f, 6.006f)
                lineTo(16.181f, 6f)
                horizontalLineTo(16.18f)
                close()
            }
        }
    }.build()
    return _uiIconCarNew!!
}
