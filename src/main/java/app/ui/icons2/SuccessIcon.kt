/*
 * Builds the "Success" icon on first read, caches it at file level and hands back the same
 * instance afterwards. It paints two concentric circles, of radius 17 and 14 around (20,20), and
 * then a check mark polygon over them. The getter does not use its ChipsStability receiver.
 */
@file:JvmName("SuccessIcon")

package app.ui.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ChipsStability

/**
 * Holds the built icon; only the getter below writes to it, once.
 */
private var cachedSuccess: ImageVector? = null

val ChipsStability.success: ImageVector
    get() {
        // This early return is what lets every read after the first skip the builder.
        if (cachedSuccess != null) return cachedSuccess!!
        cachedSuccess = ImageVector.Builder(
            name = "Success",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            // Outer circle
            path(fill = SolidColor(Color(0xFF03703C))) {
                // Starts at (3,20) and joins two radius-17 half-arcs through (37,20) to close the
                // circle.
                moveTo(20f, 20f)
                moveToRelative(-17f, 0f)
                arcToRelative(17f, 17f, 0f, true, true, 34f, 0f)
                arcToRelative(17f, 17f, 0f, true, true, -34f, 0f)
            }
            // Inner circle
            path(fill = SolidColor(Color(0xFF24332C))) {
                // The inner circle has radius 14; the 3-unit ring between the two circles shows
                // the outer fill.
                moveTo(20f, 20f)
                moveToRelative(-14f, 0f)
                arcToRelative(14f, 14f, 0f, true, true, 28f, 0f)
                arcToRelative(14f, 14f, 0f, true, true, -28f, 0f)
            }
            // Check mark
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1f,
                pathFillType = androidx.compose.ui.graphics.PathFillType.EvenOdd
            ) {
                // This is one closed polygon with six corners. The short arm runs from
                // (13.3333,21.7202) to the bottom vertex (17.5994,25.8333), and the long arm runs
                // up to (26.6666,16.7588). The path does not cross itself, so the EvenOdd rule
                // fills it completely.
                moveTo(26.6666f, 16.7588f)
                lineTo(17.5994f, 25.8333f)
                lineTo(13.3333f, 21.7202f)
                lineTo(15.0989f, 19.9614f)
                lineTo(17.5994f, 22.3157f)
                lineTo(24.9009f, 15f)
                lineTo(26.6666f, 16.7588f)
                close()
            }
        }.build()
        // This is non-null because the assignment above has already run.
        return cachedSuccess!!
    }
