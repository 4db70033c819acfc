/*
 * Builds the headphone icon as a Compose vector once, on first use, and keeps it for every later
 * read. A private nullable field serves as the cache, and the public getter is the only code that
 * fills it. The shape is one opaque black path with three closed subpaths. Because the path uses
 * the even-odd fill rule, the two smaller subpaths, which lie inside the first, are cut out of it
 * rather than painted over it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Stays null until the first read of headphone, then holds the built vector. It is private, so
 * only the getter below can set it.
 */
private var headphoneVector: ImageVector? = null

/**
 * Each read goes through this getter. The first read pays the cost of building the path, and every
 * later read returns the cached object.
 */
val headphone: ImageVector
    get() {
        // Once the field is set, the getter returns the same ImageVector instance each time. No
        // new builder or path is created after the first build.
        if (headphoneVector != null) return headphoneVector!!
        // The 24 by 24 viewport matches the 24.dp default size, so one path unit is drawn as 1dp
        // when the icon is shown at its default size. If the icon is drawn at 48.dp, Compose
        // scales the viewport, and each unit then covers 2dp. All coordinates below are in
        // viewport units, within 0 to 24.
        headphoneVector = ImageVector.Builder(
            name = "Headphone",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The fill is opaque black, and stroke is null, so no outline is drawn and the stroke
            // width, cap, join and miter values have no visible effect. EvenOdd decides what is
            // filled when subpaths overlap: a point enclosed by two subpaths is left empty, and a
            // point enclosed by one is painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // First subpath, which is the outer outline. Each curveTo is a cubic Bézier whose
                // six arguments are two control points and then the end point. The last curveTo
                // ends exactly back at this start point, (11.998, 2.09961), before close().
                // Editing that end point would leave a gap that close() bridges with a straight
                // line.
                moveTo(11.998f, 2.09961f)
                curveTo(17.2246f, 2.09979f, 21.4688f, 6.336f, 21.4688f, 11.5645f)
                curveTo(21.4687f, 12.4695f, 21.3372f, 13.3459f, 21.0986f, 14.1758f)
                curveTo(21.086f, 14.2318f, 21.072f, 14.2879f, 21.0547f, 14.3438f)
                curveTo(20.696f, 15.5012f, 20.0931f, 16.7181f, 19.2578f, 17.9727f)
                lineTo(19.2568f, 17.9717f)
                curveTo(18.8522f, 18.6399f, 18.2003f, 19.0689f, 17.4873f, 19.2139f)
                curveTo(16.656f, 20.613f, 15.7445f, 21.3622f, 14.6475f, 21.6875f)
                curveTo(14.08f, 21.8557f, 13.513f, 21.8952f, 12.9775f, 21.8994f)
                curveTo(12.7096f, 21.9015f, 12.4362f, 21.8945f, 12.1709f, 21.8877f)
                curveTo(11.9012f, 21.8808f, 11.6366f, 21.874f, 11.3633f, 21.874f)
                curveTo(10.8662f, 21.874f, 10.4629f, 21.4707f, 10.4629f, 20.9736f)
                curveTo(10.463f, 20.4767f, 10.8663f, 20.0742f, 11.3633f, 20.0742f)
                curveTo(11.6639f, 20.0742f, 11.9526f, 20.0811f, 12.2178f, 20.0879f)
                curveTo(12.4872f, 20.0948f, 12.7308f, 20.1014f, 12.9639f, 20.0996f)
                curveTo(13.4306f, 20.096f, 13.8038f, 20.0603f, 14.1357f, 19.9619f)
                curveTo(14.573f, 19.8323f, 15.0402f, 19.5614f, 15.5547f, 18.875f)
                curveTo(14.3103f, 18.1167f, 13.8909f, 16.5023f, 14.6221f, 15.2324f)
                lineTo(14.623f, 15.2314f)
                lineTo(16.1299f, 12.6211f)
                lineTo(16.2793f, 12.3896f)
                curveTo(17.0471f, 11.3241f, 18.4853f, 10.9678f, 19.668f, 11.5615f)
                curveTo(19.6664f, 7.33039f, 16.2314f, 3.90058f, 11.998f, 3.90039f)
                curveTo(7.77118f, 3.90039f, 4.33451f, 7.33087f, 4.33398f, 11.5635f)
                curveTo(5.59924f, 10.9262f, 7.15862f, 11.377f, 7.87598f, 12.6211f)
                lineTo(9.38281f, 15.2314f)
                curveTo(10.1246f, 16.5196f, 9.6835f, 18.1652f, 8.39746f, 18.9092f)
                curveTo(7.12479f, 19.645f, 5.50475f, 19.2217f, 4.74805f, 17.9717f)
                lineTo(4.74707f, 17.9727f)
                curveTo(4.05665f, 16.9357f, 3.52738f, 15.9241f, 3.16113f, 14.9512f)
                curveTo(3.15855f, 14.9449f, 3.1548f, 14.939f, 3.15234f, 14.9326f)
                curveTo(3.14609f, 14.9163f, 3.1419f, 14.8992f, 3.13574f, 14.8828f)
                curveTo(3.10953f, 14.8118f, 3.08303f, 14.7415f, 3.05859f, 14.6709f)
                curveTo(3.02758f, 14.582f, 2.99813f, 14.4925f, 2.96973f, 14.4023f)
                curveTo(2.9636f, 14.383f, 2.95619f, 14.3641f, 2.9502f, 14.3447f)
                curveTo(2.9468f, 14.3338f, 2.94462f, 14.3215f, 2.94141f, 14.3105f)
                curveTo(2.67745f, 13.4418f, 2.53324f, 12.5186f, 2.5332f, 11.5645f)
                curveTo(2.5332f, 6.33635f, 6.77768f, 2.09961f, 11.998f, 2.09961f)
                close()
                // Second subpath, spanning about x 4.66 to 8.05 and y 12.9 to 17.6. That area lies
                // inside the outline drawn above, so with EvenOdd it becomes a hole. Moving it
                // partly outside would paint the part that sticks out instead of cutting it.
                moveTo(6.31641f, 13.5205f)
                curveTo(6.07072f, 13.0944f, 5.52408f, 12.9474f, 5.09668f, 13.1934f)
                lineTo(4.88574f, 13.3135f)
                curveTo(4.69526f, 13.4235f, 4.6237f, 13.6305f, 4.66602f, 13.7949f)
                curveTo(4.67278f, 13.8171f, 4.67957f, 13.8392f, 4.68652f, 13.8613f)
                curveTo(4.98584f, 14.8061f, 5.49625f, 15.8499f, 6.24512f, 16.9746f)
                curveTo(6.25569f, 16.9905f, 6.26585f, 17.0069f, 6.27539f, 17.0234f)
                curveTo(6.52241f, 17.4515f, 7.0701f, 17.5984f, 7.49707f, 17.3516f)
                curveTo(7.89659f, 17.1203f, 8.05071f, 16.6256f, 7.86523f, 16.2119f)
                lineTo(7.82324f, 16.1309f)
                lineTo(6.31641f, 13.5205f)
                close()
                // Third subpath, spanning about x 15.9 to 19.4. It plays the same role as the
                // second on the opposite side: it sits inside the outer outline and is cut out by
                // the even-odd rule.
                moveTo(18.9082f, 13.1934f)
                curveTo(18.5076f, 12.9628f, 18.0024f, 13.0772f, 17.7383f, 13.4434f)
                lineTo(17.6885f, 13.5205f)
                lineTo(16.1816f, 16.1309f)
                curveTo(15.9353f, 16.5591f, 16.0826f, 17.105f, 16.5088f, 17.3516f)
                curveTo(16.6368f, 17.4255f, 16.7757f, 17.4625f, 16.9141f, 17.4688f)
                curveTo(16.9284f, 17.4684f, 16.9427f, 17.4694f, 16.957f, 17.4697f)
                curveTo(17.2649f, 17.4686f, 17.5643f, 17.3097f, 17.7295f, 17.0234f)
                lineTo(17.7598f, 16.9746f)
                curveTo(18.2725f, 16.2045f, 18.6715f, 15.4715f, 18.9697f, 14.7832f)
                curveTo(18.9809f, 14.7454f, 18.9943f, 14.7079f, 19.0107f, 14.6709f)
                curveTo(19.1421f, 14.3752f, 19.2527f, 14.0685f, 19.3467f, 13.7539f)
                curveTo(19.3682f, 13.5975f, 19.2932f, 13.4154f, 19.1182f, 13.3145f)
                lineTo(18.9082f, 13.1934f)
                close()
            }
        }.build()
        // Returns the value just stored in the field, so this first caller receives the same
        // instance that later reads get from the early return.
        return headphoneVector!!
    }
