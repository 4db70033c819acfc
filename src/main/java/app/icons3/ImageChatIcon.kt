/*
 * Sets the Java class name for this file's top-level members to `ImageChatIcon`. It builds the 24
 * by 24 vector named "ImageChat" lazily on the first read of `SizesStability.ImageChat`, caches it
 * in `_ImageChat`, and returns that instance afterwards. The artwork is a single path of five
 * subpaths filled with the NonZero rule. Whether each subpath fills or cuts a hole depends on its
 * winding direction relative to the outer frame.
 */
@file:JvmName("ImageChatIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * The receiver is never used, so all `SizesStability` values share one cached vector. A cache hit
 * skips the builder entirely.
 */
val SizesStability.ImageChat: ImageVector
	get() {
		if (_ImageChat != null) {
			return _ImageChat!!
		}
		// With a 24-unit viewport at 24 dp, one path unit equals one dp at the default size.
		_ImageChat = Builder(name = "ImageChat", defaultWidth = 24.0.dp, defaultHeight =
				24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
			group {
				path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
						0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
						4.0f, pathFillType = NonZero) {
					// Outer rounded rectangle from (2, 2) to (22, 22) with corner radius 3. It
					// runs leftward along the top, so its winding is the reverse of the three hole
					// subpaths below.
					moveTo(19.0f, 2.0f)
					horizontalLineTo(5.0f)
					curveTo(4.2043f, 2.0f, 3.4413f, 2.3161f, 2.8787f, 2.8787f)
					curveTo(2.3161f, 3.4413f, 2.0f, 4.2043f, 2.0f, 5.0f)
					verticalLineTo(19.0f)
					curveTo(2.0f, 19.7956f, 2.3161f, 20.5587f, 2.8787f, 21.1213f)
					curveTo(3.4413f, 21.6839f, 4.2043f, 22.0f, 5.0f, 22.0f)
					horizontalLineTo(19.0f)
					// The bottom-right corner, from (19, 22) to (22, 19), is traced with short
					// lines and curves instead of the single arc used at the other three corners.
					curveTo(19.1645f, 21.9977f, 19.3284f, 21.9810f, 19.4900f, 21.9500f)
					lineTo(19.7900f, 21.8800f)
					horizontalLineTo(19.8600f)
					horizontalLineTo(19.9100f)
					lineTo(20.2800f, 21.7400f)
					lineTo(20.4100f, 21.6700f)
					curveTo(20.5100f, 21.6100f, 20.6200f, 21.5600f, 20.7200f, 21.4900f)
					curveTo(20.8535f, 21.3918f, 20.9805f, 21.2849f, 21.1000f, 21.1700f)
					lineTo(21.1700f, 21.0800f)
					curveTo(21.2682f, 20.9805f, 21.3585f, 20.8735f, 21.4400f, 20.7600f)
					lineTo(21.5300f, 20.6300f)
					curveTo(21.5998f, 20.5187f, 21.6601f, 20.4016f, 21.7100f, 20.2800f)
					curveTo(21.7374f, 20.2320f, 21.7609f, 20.1818f, 21.7800f, 20.1300f)
					curveTo(21.8300f, 20.0100f, 21.8600f, 19.8800f, 21.9000f, 19.7500f)
					verticalLineTo(19.6000f)
					curveTo(21.9567f, 19.4046f, 21.9903f, 19.2032f, 22.0000f, 19.0000f)
					verticalLineTo(5.0000f)
					curveTo(22.0000f, 4.2043f, 21.6839f, 3.4413f, 21.1213f, 2.8787f)
					curveTo(20.5587f, 2.3161f, 19.7956f, 2.0000f, 19.0000f, 2.0000f)
					close()
					// Lower-left peaked region with its apex near (8, 11.09). It winds opposite to
					// the outer frame, so under NonZero the winding numbers cancel and this area
					// stays unfilled.
					moveTo(5.0000f, 20.0000f)
					curveTo(4.7348f, 20.0000f, 4.4804f, 19.8946f, 4.2929f, 19.7071f)
					curveTo(4.1054f, 19.5196f, 4.0000f, 19.2652f, 4.0000f, 19.0000f)
					verticalLineTo(14.6900f)
					lineTo(7.2900f, 11.3900f)
					curveTo(7.3830f, 11.2963f, 7.4936f, 11.2219f, 7.6154f, 11.1711f)
					curveTo(7.7373f, 11.1203f, 7.8680f, 11.0942f, 8.0000f, 11.0942f)
					curveTo(8.1320f, 11.0942f, 8.2627f, 11.1203f, 8.3846f, 11.1711f)
					curveTo(8.5064f, 11.2219f, 8.6170f, 11.2963f, 8.7100f, 11.3900f)
					lineTo(17.3100f, 20.0000f)
					horizontalLineTo(5.0000f)
					close()
					// Right-hand peaked region with its apex near (16, 13.09), also wound opposite
					// to the frame and so left unfilled.
					moveTo(20.0000f, 19.0000f)
					curveTo(19.9991f, 19.1233f, 19.9753f, 19.2453f, 19.9300f, 19.3600f)
					curveTo(19.9071f, 19.4087f, 19.8804f, 19.4556f, 19.8500f, 19.5000f)
					curveTo(19.8232f, 19.5423f, 19.7931f, 19.5825f, 19.7600f, 19.6200f)
					lineTo(14.4100f, 14.2700f)
					lineTo(15.2900f, 13.3900f)
					curveTo(15.3830f, 13.2963f, 15.4936f, 13.2219f, 15.6154f, 13.1711f)
					curveTo(15.7373f, 13.1203f, 15.8680f, 13.0942f, 16.0000f, 13.0942f)
					curveTo(16.1320f, 13.0942f, 16.2627f, 13.1203f, 16.3846f, 13.1711f)
					curveTo(16.5064f, 13.2219f, 16.6170f, 13.2963f, 16.7100f, 13.3900f)
					lineTo(20.0000f, 16.6900f)
					verticalLineTo(19.0000f)
					close()
					// Large interior cut-out, wound opposite to the frame. It leaves a 2-unit
					// border on the top and sides. Its lower edge follows the two peaks about 2
					// units above them, and that gap is the filled stroke drawn over each peak.
					moveTo(20.0000f, 13.8600f)
					lineTo(18.1200f, 12.0000f)
					curveTo(17.5477f, 11.4570f, 16.7889f, 11.1543f, 16.0000f, 11.1543f)
					curveTo(15.2111f, 11.1543f, 14.4523f, 11.4570f, 13.8800f, 12.0000f)
					lineTo(13.0000f, 12.8800f)
					lineTo(10.1200f, 10.0000f)
					curveTo(9.5477f, 9.4570f, 8.7889f, 9.1543f, 8.0000f, 9.1543f)
					curveTo(7.2111f, 9.1543f, 6.4523f, 9.4570f, 5.8800f, 10.0000f)
					lineTo(4.0000f, 11.8600f)
					verticalLineTo(5.0000f)
					curveTo(4.0000f, 4.7348f, 4.1054f, 4.4804f, 4.2929f, 4.2929f)
					curveTo(4.4804f, 4.1054f, 4.7348f, 4.0000f, 5.0000f, 4.0000f)
					horizontalLineTo(19.0000f)
					curveTo(19.2652f, 4.0000f, 19.5196f, 4.1054f, 19.7071f, 4.2929f)
					curveTo(19.8946f, 4.4804f, 20.0000f, 4.7348f, 20.0000f, 5.0000f)
					verticalLineTo(13.8600f)
					close()
					// Circle centered at (13.5, 7.5) with radius 1.5. It lies inside the cut-out
					// and winds the same way as the frame, so it is drawn filled.
					moveTo(13.5000f, 6.0000f)
					curveTo(13.2033f, 6.0000f, 12.9133f, 6.0880f, 12.6666f, 6.2528f)
					curveTo(12.4200f, 6.4176f, 12.2277f, 6.6519f, 12.1142f, 6.9260f)
					curveTo(12.0006f, 7.2001f, 11.9709f, 7.5017f, 12.0288f, 7.7926f)
					curveTo(12.0867f, 8.0836f, 12.2296f, 8.3509f, 12.4393f, 8.5607f)
					curveTo(12.6491f, 8.7704f, 12.9164f, 8.9133f, 13.2074f, 8.9712f)
					curveTo(13.4983f, 9.0291f, 13.7999f, 8.9993f, 14.0740f, 8.8858f)
					curveTo(14.3481f, 8.7723f, 14.5824f, 8.5800f, 14.7472f, 8.3334f)
					curveTo(14.9120f, 8.0867f, 15.0000f, 7.7967f, 15.0000f, 7.5000f)
					curveTo(15.0000f, 7.1022f, 14.8420f, 6.7206f, 14.5607f, 6.4393f)
					curveTo(14.2794f, 6.1580f, 13.8978f, 6.0000f, 13.5000f, 6.0000f)
					close()
				}
			}
		}
			.build()
		return _ImageChat!!
	}

/**
 * File-private cache that stays null until the getter first builds the vector.
 */
private var _ImageChat: ImageVector? = null
