/*
 * Lazily builds and caches a 24 dp black vector icon drawn from three filled paths: a rounded plus
 * sign at the lower right, a curved band below and left of it, and a ring above. The private
 * nullable field is the cache, and the public getter fills it on first access and returns the
 * stored instance after that, so the Builder runs only once per process.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built vector; it stays null until the first read of the getter, and no code here sets
 * it back to null.
 */
@Suppress("ObjectPropertyName")
private var _addUser: ImageVector? = null

val addUser: ImageVector
    get() {
        // Once the cache is filled, every later read returns the same ImageVector without
        // rebuilding it.
        if (_addUser != null) return _addUser!!
        // The 24 by 24 viewport maps one to one onto 24 dp, so each path coordinate below is in dp
        // at the default size.
        _addUser = ImageVector.Builder(
            name = "AddUser", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The plus sign. Its vertical bar spans x 15.582 to 17.3818, which is 1.8 wide. Its
            // horizontal bar spans y 16.6221 to 18.4219, also 1.8 wide. The bars cross near
            // (16.48, 17.52).
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f,
                stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(16.4814f, 14.1426f)
                // Each pair of curveTo calls rounds a bar end with a radius of about 0.9, which is
                // half the bar width.
                curveTo(16.9785f, 14.1426f, 17.3818f, 14.5459f, 17.3818f, 15.043f)
                verticalLineTo(16.6221f)
                horizontalLineTo(19.0117f)
                curveTo(19.5088f, 16.6221f, 19.9121f, 17.0254f, 19.9121f, 17.5225f)
                curveTo(19.912f, 18.0194f, 19.5087f, 18.4219f, 19.0117f, 18.4219f)
                horizontalLineTo(17.3818f)
                verticalLineTo(20.002f)
                curveTo(17.3817f, 20.4989f, 16.9784f, 20.9014f, 16.4814f, 20.9014f)
                curveTo(15.9846f, 20.9012f, 15.5822f, 20.4988f, 15.582f, 20.002f)
                verticalLineTo(18.4219f)
                horizontalLineTo(13.9541f)
                curveTo(13.4571f, 18.4219f, 13.0539f, 18.0194f, 13.0537f, 17.5225f)
                curveTo(13.0537f, 17.0254f, 13.457f, 16.6221f, 13.9541f, 16.6221f)
                horizontalLineTo(15.582f)
                verticalLineTo(15.043f)
                curveTo(15.582f, 14.546f, 15.9846f, 14.1428f, 16.4814f, 14.1426f)
                close()
            }
            // Draws a 1.8-wide band that starts at (11.3955, 14.2793) and sweeps left and down to
            // a rounded end near (4.99, 20.78).
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f,
                stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(11.3955f, 14.2793f)
                curveTo(11.8926f, 14.2793f, 12.2959f, 14.6826f, 12.2959f, 15.1797f)
                curveTo(12.2959f, 15.6767f, 11.8926f, 16.0801f, 11.3955f, 16.0801f)
                curveTo(9.1808f, 16.0801f, 7.81421f, 16.6832f, 7.01172f, 17.4102f)
                curveTo(6.20702f, 18.1392f, 5.8877f, 19.0648f, 5.8877f, 19.877f)
                curveTo(5.88744f, 20.3738f, 5.48421f, 20.7764f, 4.9873f, 20.7764f)
                curveTo(4.4904f, 20.7764f, 4.08717f, 20.3738f, 4.08691f, 19.877f)
                curveTo(4.08691f, 18.5968f, 4.59268f, 17.1725f, 5.80273f, 16.0762f)
                curveTo(7.01502f, 14.9779f, 8.85301f, 14.2793f, 11.3955f, 14.2793f)
                close()
            }
            // Uses EvenOdd so the second subpath, which lies wholly inside the first, cuts a hole.
            // Outer radius is 11.3955 − 6.40137 ≈ 4.99 and inner radius is 11.3955 − 8.20215 ≈
            // 3.19, which leaves a ring about 1.8 wide.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f,
                stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(11.3955f, 3.09961f)
                curveTo(14.1528f, 3.09972f, 16.3887f, 5.33639f, 16.3887f, 8.09375f)
                curveTo(16.3885f, 10.8521f, 14.1525f, 13.0868f, 11.3955f, 13.0869f)
                curveTo(8.63827f, 13.0869f, 6.4015f, 10.8521f, 6.40137f, 8.09375f)
                curveTo(6.40137f, 5.33632f, 8.63806f, 3.09961f, 11.3955f, 3.09961f)
                close()
                // Starts the inner circle, centred on the same point (11.3955, 8.09375) as the
                // outer one.
                moveTo(11.3955f, 4.90039f)
                curveTo(9.63216f, 4.90039f, 8.20215f, 6.33044f, 8.20215f, 8.09375f)
                curveTo(8.20228f, 9.85773f, 9.6321f, 11.2871f, 11.3955f, 11.2871f)
                curveTo(13.1587f, 11.287f, 14.5887f, 9.85766f, 14.5889f, 8.09375f)
                curveTo(14.5889f, 6.33051f, 13.1587f, 4.9005f, 11.3955f, 4.90039f)
                close()
            }
        }.build()
        // The cache was assigned just above, so the non-null assertion holds here.
        return _addUser!!
    }
