/*
 * Supplies a 24 by 24 figure built from seven subpaths: a rounded body, two cutouts inside it, a
 * small arc inside the upper cutout, and three short rays above the top. The vector is built once
 * and then kept in a file-private variable.
 */
@file:JvmName("SafetyIcon")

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

val SizesStability.safety: ImageVector
	get() {
		// The builder runs only while the variable is null; the !! is needed because a mutable
		// top-level var cannot be smart-cast.
		if (safetyIcon != null) {
			return safetyIcon!!
		}
		safetyIcon = ImageVector.Builder(
			name = "Safety",
			defaultWidth = 24.0.dp,
			defaultHeight = 24.0.dp,
			viewportWidth = 24.0f,
			viewportHeight = 24.0f,
		).apply {
			group {
				// EvenOdd fill turns the second and third subpaths into holes, since a point
				// inside them crosses two boundaries. The arc, nested one level deeper, crosses
				// three and is painted, and so are the rays, which lie outside the body and cross
				// one.
				path(
					fill = SolidColor(Color(0xFF000000)),
					stroke = null,
					strokeLineWidth = 0.0f,
					strokeLineCap = StrokeCap.Butt,
					strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4.0f,
					pathFillType = PathFillType.EvenOdd,
				) {
					// The dome spans x 5 to 19 around (12, 11) with radius 7, and its sides drop
					// to y 14.17, where the wider base, x 3 to 21, begins.
					moveTo(12.0f, 4.0f)
					curveTo(13.815f, 4.0f, 15.559f, 4.7049f, 16.8642f, 5.9661f)
					curveTo(18.1694f, 7.2273f, 18.9338f, 8.9461f, 18.996f, 10.76f)
					lineTo(19.0f, 11.0f)
					verticalLineTo(14.171f)
					curveTo(19.5537f, 14.367f, 20.0377f, 14.7211f, 20.3922f, 15.1895f)
					curveTo(20.7466f, 15.6578f, 20.9559f, 16.2199f, 20.994f, 16.806f)
					lineTo(21.0f, 17.0f)
					verticalLineTo(20.0f)
					horizontalLineTo(3.0f)
					verticalLineTo(17.0f)
					curveTo(3.0f, 15.694f, 3.835f, 14.582f, 5.0f, 14.17f)
					verticalLineTo(11.0f)
					curveTo(5.0f, 9.1435f, 5.7375f, 7.363f, 7.0503f, 6.0503f)
					curveTo(8.363f, 4.7375f, 10.1435f, 4.0f, 12.0f, 4.0f)
					close()
					// This slot, x 5 to 19 and y 16 to 18, leaves a 2-unit rim and a 2-unit bar
					// between it and the dome cutout, which ends at y 14.
					moveTo(18.0f, 16.0f)
					horizontalLineTo(6.0f)
					curveTo(5.7551f, 16.0f, 5.5187f, 16.09f, 5.3356f, 16.2527f)
					curveTo(5.1526f, 16.4155f, 5.0357f, 16.6397f, 5.007f, 16.883f)
					lineTo(5.0f, 17.0f)
					verticalLineTo(18.0f)
					horizontalLineTo(19.0f)
					verticalLineTo(17.0f)
					curveTo(19.0002f, 16.7746f, 18.9242f, 16.5558f, 18.7845f, 16.379f)
					curveTo(18.6447f, 16.2022f, 18.4493f, 16.0778f, 18.23f, 16.026f)
					lineTo(18.117f, 16.006f)
					lineTo(18.0f, 16.0f)
					close()
					// The inner dome has radius 5, two less than the outer one, so the curved wall
					// is 2 units thick.
					moveTo(12.0f, 6.0f)
					curveTo(10.7115f, 6.0001f, 9.4728f, 6.4975f, 8.5422f, 7.3887f)
					curveTo(7.6116f, 8.2798f, 7.0609f, 9.4958f, 7.005f, 10.783f)
					lineTo(7.0f, 11.0f)
					verticalLineTo(14.0f)
					horizontalLineTo(17.0f)
					verticalLineTo(11.0f)
					curveTo(17.0f, 9.6739f, 16.4732f, 8.4022f, 15.5355f, 7.4645f)
					curveTo(14.5979f, 6.5268f, 13.3261f, 6.0f, 12.0f, 6.0f)
					close()
					// The arc lies roughly between radius 1 and radius 3 around (12, 11), covering
					// x 9 to 12 and y 8 to 12.
					moveTo(12.027f, 8.0f)
					verticalLineTo(10.0f)
					curveTo(11.497f, 10.0f, 11.062f, 10.4f, 11.006f, 10.915f)
					lineTo(11.0f, 11.027f)
					verticalLineTo(12.0f)
					horizontalLineTo(9.0f)
					verticalLineTo(11.027f)
					curveTo(9.0f, 9.415f, 10.26f, 8.097f, 11.85f, 8.005f)
					lineTo(12.026f, 8.0f)
					horizontalLineTo(12.027f)
					close()
					// The left ray is a capsule: its straight sides step 0.5 in x and 0.866 in y,
					// a length of 1 on a 60-degree slope, capped by half-circles of radius 1.
					moveTo(6.616f, 2.567f)
					lineTo(7.116f, 3.433f)
					curveTo(7.1827f, 3.5468f, 7.2262f, 3.6726f, 7.2441f, 3.8033f)
					curveTo(7.262f, 3.9339f, 7.2538f, 4.0669f, 7.2201f, 4.1943f)
					curveTo(7.1864f, 4.3218f, 7.1278f, 4.4414f, 7.0477f, 4.5462f)
					curveTo(6.9676f, 4.6509f, 6.8675f, 4.7388f, 6.7533f, 4.8048f)
					curveTo(6.6391f, 4.8707f, 6.513f, 4.9134f, 6.3822f, 4.9304f)
					curveTo(6.2514f, 4.9474f, 6.1186f, 4.9384f, 5.9913f, 4.9038f)
					curveTo(5.864f, 4.8693f, 5.7449f, 4.8099f, 5.6406f, 4.7291f)
					curveTo(5.5364f, 4.6483f, 5.4492f, 4.5476f, 5.384f, 4.433f)
					lineTo(4.884f, 3.567f)
					curveTo(4.8173f, 3.4532f, 4.7738f, 3.3274f, 4.7559f, 3.1967f)
					curveTo(4.738f, 3.0661f, 4.7462f, 2.9332f, 4.7799f, 2.8056f)
					curveTo(4.8136f, 2.6781f, 4.8722f, 2.5586f, 4.9523f, 2.4538f)
					curveTo(5.0324f, 2.3491f, 5.1325f, 2.2612f, 5.2467f, 2.1952f)
					curveTo(5.3609f, 2.1293f, 5.487f, 2.0866f, 5.6178f, 2.0696f)
					curveTo(5.7486f, 2.0526f, 5.8814f, 2.0616f, 6.0087f, 2.0962f)
					curveTo(6.136f, 2.1307f, 6.2551f, 2.1901f, 6.3594f, 2.2709f)
					curveTo(6.4636f, 2.3517f, 6.5508f, 2.4523f, 6.616f, 2.567f)
					close()
					// The right ray mirrors the left about x = 12, so 6.616 becomes 17.384.
					moveTo(18.75f, 2.201f)
					curveTo(18.9797f, 2.3336f, 19.1473f, 2.552f, 19.2159f, 2.8082f)
					curveTo(19.2845f, 3.0644f, 19.2486f, 3.3373f, 19.116f, 3.567f)
					lineTo(18.616f, 4.433f)
					curveTo(18.4824f, 4.6608f, 18.2642f, 4.8265f, 18.0089f, 4.894f)
					curveTo(17.7536f, 4.9615f, 17.482f, 4.9253f, 17.2533f, 4.7933f)
					curveTo(17.0246f, 4.6612f, 16.8574f, 4.4441f, 16.7883f, 4.1893f)
					curveTo(16.7191f, 3.9344f, 16.7535f, 3.6626f, 16.884f, 3.433f)
					lineTo(17.384f, 2.567f)
					curveTo(17.5166f, 2.3373f, 17.735f, 2.1697f, 17.9912f, 2.1011f)
					curveTo(18.2474f, 2.0325f, 18.5203f, 2.0684f, 18.75f, 2.201f)
					close()
					// The centre ray is a vertical capsule at x 11 to 13, from y 0 to 3, with
					// radius-1 ends.
					moveTo(12.0f, 0.0f)
					curveTo(12.2652f, 0.0f, 12.5196f, 0.1054f, 12.7071f, 0.2929f)
					curveTo(12.8946f, 0.4804f, 13.0f, 0.7348f, 13.0f, 1.0f)
					verticalLineTo(2.0f)
					curveTo(13.0f, 2.2652f, 12.8946f, 2.5196f, 12.7071f, 2.7071f)
					curveTo(12.5196f, 2.8946f, 12.2652f, 3.0f, 12.0f, 3.0f)
					curveTo(11.7348f, 3.0f, 11.4804f, 2.8946f, 11.2929f, 2.7071f)
					curveTo(11.1054f, 2.5196f, 11.0f, 2.2652f, 11.0f, 2.0f)
					verticalLineTo(1.0f)
					curveTo(11.0f, 0.7348f, 11.1054f, 0.4804f, 11.2929f, 0.2929f)
					curveTo(11.4804f, 0.1054f, 11.7348f, 0.0f, 12.0f, 0.0f)
					verticalLineTo(0.0f)
					close()
				}
			}
		}.build()
		return safetyIcon!!
	}

private var safetyIcon: ImageVector? = null
