/*
 * Builds a 24 by 24 grey plus sign on first read and caches it for every later read. One
 * twelve-corner outline traces the cross, with arms 3 units wide spanning 6 to 18 on each axis and
 * centred on (12, 12).
 */
@file:JvmName("PlusIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

/**
 * Stays null until the plus getter first runs, then is reused on every call.
 */
private var plusIcon: ImageVector? = null

val ShapesStability.plus: ImageVector
    get() {
        if (plusIcon != null) return plusIcon!!
        plusIcon = ImageVector.Builder(
            name = "PlusJust for daveFill24px",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // No stroke brush is passed. Because the outline does not cross itself, EvenOdd fills
            // the same area NonZero would.
            path(
                fill = SolidColor(Color(0xff545454)),
                fillAlpha = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline starts at the inner corner (10.5, 13.5) and moves only by
                // axis-aligned steps, going round each arm in turn and returning there.
                moveTo(10.5f, 13.5f)
                verticalLineTo(18.0f)
                horizontalLineTo(13.5f)
                verticalLineTo(13.5f)
                horizontalLineTo(18.0f)
                verticalLineTo(10.5f)
                horizontalLineTo(13.5f)
                verticalLineTo(6.0f)
                horizontalLineTo(10.5f)
                verticalLineTo(10.5f)
                horizontalLineTo(6.0f)
                verticalLineTo(13.5f)
                horizontalLineTo(10.5f)
                close()
            }
        }.build()
        
        return plusIcon!!
    }
