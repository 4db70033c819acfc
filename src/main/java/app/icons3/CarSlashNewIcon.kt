/*
 * Builds a 24-by-24 opaque black vector image on the first read and returns that same instance
 * afterwards, caching it in the private field at the end of the file. One even-odd path draws a
 * diagonal band 2 units wide from upper left to lower right. It also draws the lower-left piece of
 * a body outline joined to that band and an upper-right piece held 2 units clear of it, plus two
 * small lamp shapes inside the outline.
 */
@file:JvmName("CarSlashNewIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * The first read builds the image and stores it in _carSlashNew, and every later read returns that
 * stored object, so the path is not rebuilt on each access.
 */
val SizesStability.CarSlashNew: ImageVector
    get() {
        if (_carSlashNew != null) {
            return _carSlashNew!!
        }
        // The default size equals the viewport, so at 24.dp one path unit draws as one dp.
        _carSlashNew = Builder(name = "CarSlashNew", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // An empty clip path means the group clips nothing and only wraps the path.
            group(clipPathData = EmptyPath) {
                // Even-odd filling leaves any area enclosed an even number of times blank. This
                // hollows the body outline and fills the lamp shapes again where they sit inside
                // that hollow.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = EvenOdd) {
                    // The band's upper edge lies on y − x = −0.415 and its lower edge on y − x ≈
                    // 2.414, for example 22.899 − 20.485 at the next corner. That is 2.83 apart in
                    // y − x, or 2.83 / √2 ≈ 2 units across the band. The subpath then follows the
                    // lower edge into the lower-left outline.
                    moveTo(3.515f, 3.1f)
                    lineTo(21.899f, 21.485f)
                    lineTo(20.485f, 22.899f)
                    lineTo(16.585f, 18.999f)
                    lineTo(7.992f, 19.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(5.992f)
                    verticalLineTo(19.0f)
                    curveTo(5.9918f, 18.4952f, 6.1825f, 18.0091f, 6.5258f, 17.6391f)
                    curveTo(6.8691f, 17.2691f, 7.3396f, 17.0426f, 7.843f, 17.005f)
                    lineTo(7.993f, 17.0f)
                    horizontalLineTo(14.587f)
                    // This cut and the one at 4.738, 7.153 also lie on y − x ≈ 2.414, so the
                    // lower-left piece meets the band's lower edge with no gap.
                    lineTo(8.455f, 10.87f)
                    curveTo(7.4047f, 10.7978f, 6.3569f, 10.6938f, 5.313f, 10.558f)
                    lineTo(4.771f, 11.299f)
                    curveTo(4.3216f, 11.9141f, 4.0572f, 12.6447f, 4.009f, 13.405f)
                    lineTo(4.0f, 13.66f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(2.0f)
                    verticalLineTo(13.659f)
                    curveTo(1.9999f, 12.4864f, 2.3433f, 11.3395f, 2.988f, 10.36f)
                    lineTo(3.086f, 10.22f)
                    lineTo(2.526f, 10.12f)
                    lineTo(1.804f, 9.98f)
                    lineTo(2.196f, 8.02f)
                    curveTo(2.924f, 8.165f, 3.656f, 8.294f, 4.388f, 8.407f)
                    lineTo(4.423f, 8.332f)
                    lineTo(4.462f, 8.213f)
                    lineTo(4.738f, 7.153f)
                    lineTo(2.1f, 4.515f)
                    lineTo(3.515f, 3.1f)
                    close()
                    // The second subpath is a separate closed outline for the roof and right side
                    // that never touches the band.
                    moveTo(16.18f, 4.0f)
                    curveTo(16.8208f, 4.0f, 17.4448f, 4.2053f, 17.9606f, 4.5857f)
                    curveTo(18.4763f, 4.9661f, 18.8567f, 5.5017f, 19.046f, 6.114f)
                    lineTo(19.094f, 6.286f)
                    lineTo(19.612f, 8.407f)
                    curveTo(20.1035f, 8.331f, 20.5939f, 8.2476f, 21.083f, 8.157f)
                    lineTo(21.803f, 8.019f)
                    lineTo(22.195f, 9.981f)
                    lineTo(21.535f, 10.108f)
                    lineTo(20.875f, 10.227f)
                    lineTo(20.932f, 10.303f)
                    curveTo(21.5722f, 11.2279f, 21.9395f, 12.3143f, 21.992f, 13.438f)
                    lineTo(21.999f, 13.719f)
                    verticalLineTo(18.758f)
                    // This cut, like those ending at 12.23, 8.99 and 7.299, 4.056, lies on y − x ≈
                    // −3.24. That is 2.83 in y − x beyond the band's upper edge, which leaves a
                    // clear gap about 2 units wide.
                    lineTo(19.999f, 16.758f)
                    verticalLineTo(13.719f)
                    curveTo(19.9989f, 12.9226f, 19.761f, 12.1444f, 19.316f, 11.484f)
                    lineTo(19.177f, 11.29f)
                    lineTo(18.624f, 10.566f)
                    curveTo(17.15f, 10.7554f, 15.6687f, 10.8815f, 14.184f, 10.944f)
                    lineTo(12.23f, 8.99f)
                    curveTo(14.03f, 8.981f, 15.83f, 8.876f, 17.62f, 8.673f)
                    lineTo(17.152f, 6.763f)
                    curveTo(17.1036f, 6.5642f, 16.9953f, 6.385f, 16.8419f, 6.2496f)
                    curveTo(16.6885f, 6.1143f, 16.4972f, 6.0292f, 16.294f, 6.006f)
                    lineTo(16.181f, 6.0f)
                    horizontalLineTo(9.24f)
                    lineTo(7.299f, 4.056f)
                    curveTo(7.431f, 4.03f, 7.566f, 4.013f, 7.702f, 4.006f)
                    lineTo(7.88f, 4.0f)
                    horizontalLineTo(16.182f)
                    horizontalLineTo(16.18f)
                    close()
                    // This 3-by-2 rectangle lies inside the hollow of the outline, so even-odd
                    // filling draws it solid.
                    moveTo(9.0f, 13.0f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(6.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(9.0f)
                    close()
                    // The slanted side of this triangle, from 16.242, 13 to 18, 14.758, lies on
                    // the same y − x ≈ −3.24 cut line.
                    moveTo(18.0f, 13.0f)
                    verticalLineTo(14.758f)
                    lineTo(16.242f, 13.0f)
                    horizontalLineTo(18.0f)
                    close()
                }
            }
        }.build()
        return _carSlashNew!!
    }

/**
 * Backing field for the getter, null until the first read.
 */
private var _carSlashNew: ImageVector? = null
