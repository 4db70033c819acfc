/*
 * Builds the 64 by 64 vector named "Error" the first time `SizesStability.Deaf` is read, stores it
 * in the file-private `_error`, and returns that same instance on every later read. The drawing is
 * a filled circle over the whole canvas with a group on top. The group holds one nearly
 * transparent square and three paths in one shared fill color. Those three paths are flat outlines
 * filled with NonZero, so each outline's own edges give the glyph's thick strokes.
 */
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
 * Extension property on `SizesStability`. The receiver is never used, so every receiver shares the
 * single cached vector.
 */
val SizesStability.Deaf: ImageVector
	get() {
		// Returns the cached vector when one exists, so the path data below is turned into an
		// `ImageVector` only on the first read.
		if (_error != null) {
			return _error!!
		}
		// The viewport and default size are both 64, so one path unit maps to one dp when the icon
		// is drawn at its default size.
		_error = Builder(name = "Error", defaultWidth = 64.0.dp, defaultHeight =
				64.0.dp, viewportWidth = 64.0f, viewportHeight = 64.0f).apply {
			path(fill = SolidColor(Color(0xFFFFEFED)), stroke = null, strokeLineWidth =
					0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
					4.0f, pathFillType = NonZero) {
				// Circle of radius 25.6 centered at about (32, 32): the relative move lands on its
				// left edge at (6.4, 32).
				moveTo(32.0f, 31.9999f)
				moveToRelative(-25.6f, 0.0f)
				// A single arc whose end equals its start draws nothing, so the circle is traced
				// as two half arcs. This one goes to (57.6, 32) and the next one comes back.
				arcToRelative(25.6f, 25.6f, 0.0f, true, true, 51.2f, 0.0f)
				arcToRelative(25.6f, 25.6f, 0.0f, true, true, -51.2f, 0.0f)
			}
			group {
				// This 28.8 by 28.8 square spans 17.6 to 46.4 on both axes. At `fillAlpha` 0.01 it
				// barely shows, while the three paths after it draw inside the same area.
				path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, fillAlpha =
						0.01f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
						4.0f, pathFillType = NonZero) {
					moveTo(17.6f, 17.6001f)
					horizontalLineToRelative(28.8f)
					verticalLineToRelative(28.8f)
					horizontalLineToRelative(-28.8f)
					close()
				}
				// Arc-shaped band 2.4 units thick around (32, 28.4). The outer edge runs through
				// (32, 20) and (40.4, 28.4), radius 8.4. The inner edge runs through (38, 28.4)
				// and about (32, 22.4), radius about 6.
				path(fill = SolidColor(Color(0xFFE11900)), stroke = null, strokeLineWidth =
						0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
						4.0f, pathFillType = NonZero) {
					moveTo(36.5779f, 32.6822f)
					lineTo(37.1539f, 31.4809f)
					curveTo(37.703f, 30.5466f, 37.9949f, 29.4836f, 38.0f, 28.4f)
					curveTo(38.0f, 27.5459f, 37.8176f, 26.7017f, 37.4651f, 25.9238f)
					curveTo(37.1126f, 25.1458f, 36.5981f, 24.4521f, 35.9559f, 23.889f)
					curveTo(35.3138f, 23.3259f, 34.5589f, 22.9063f, 33.7416f, 22.6584f)
					curveTo(32.9243f, 22.4105f, 32.0635f, 22.3399f, 31.2167f, 22.4514f)
					curveTo(30.3699f, 22.5628f, 29.5567f, 22.8538f, 28.8314f, 23.3048f)
					curveTo(28.5004f, 23.5106f, 28.1912f, 23.7476f, 27.9077f, 24.012f)
					lineTo(26.2102f, 22.3145f)
					curveTo(26.8229f, 21.7316f, 27.522f, 21.2427f, 28.285f, 20.8664f)
					curveTo(29.4405f, 20.2966f, 30.7116f, 20.0001f, 32.0f, 20.0f)
					curveTo(33.4745f, 20.0001f, 34.923f, 20.3883f, 36.1999f, 21.1255f)
					curveTo(37.4768f, 21.8628f, 38.5372f, 22.9232f, 39.2745f, 24.2001f)
					curveTo(40.0117f, 25.477f, 40.3999f, 26.9255f, 40.4f, 28.4f)
					curveTo(40.4001f, 29.8745f, 40.0121f, 31.323f, 39.275f, 32.6f)
					lineTo(38.3743f, 34.4786f)
					lineTo(36.5779f, 32.6822f)
					close()
				}
				path(fill = SolidColor(Color(0xFFE11900)), stroke = null, strokeLineWidth =
						0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
						4.0f, pathFillType = NonZero) {
					// Outline of a diagonal band from (19.27, 22.17) down to (42.33, 41.83),
					// joined to a hook that curls around the bottom. The band's end caps are
					// offset by 1.697 on each axis, so the band is about 2.4 units wide.
					moveTo(24.7152f, 24.2181f)
					lineTo(24.7169f, 24.2153f)
					lineTo(26.5009f, 25.9993f)
					lineTo(26.4995f, 26.0024f)
					lineTo(35.4766f, 34.9795f)
					lineTo(35.478f, 34.9764f)
					lineTo(37.2744f, 36.7728f)
					lineTo(37.2729f, 36.7758f)
					lineTo(42.328f, 41.8309f)
					lineTo(40.6309f, 43.5279f)
					// From (36.17, 39.07) the outline leaves the band and curves down around a
					// lowest point near (30.8, 44). It ends in a rounded tip whose center is about
					// (27.8, 37.4).
					lineTo(36.173f, 39.07f)
					lineTo(34.9988f, 41.5191f)
					curveTo(34.6925f, 42.0745f, 34.2791f, 42.5636f, 33.7825f, 42.9582f)
					curveTo(33.2859f, 43.3527f, 32.7161f, 43.645f, 32.1059f, 43.8179f)
					curveTo(31.4957f, 43.9909f, 30.8572f, 44.0412f, 30.2275f, 43.9659f)
					curveTo(29.5977f, 43.8906f, 28.9891f, 43.6912f, 28.4369f, 43.3792f)
					curveTo(27.8847f, 43.0672f, 27.3998f, 42.6489f, 27.0103f, 42.1484f)
					curveTo(26.6207f, 41.6478f, 26.3343f, 41.0751f, 26.1675f, 40.4631f)
					curveTo(26.0007f, 39.8512f, 25.9569f, 39.2123f, 26.0386f, 38.5833f)
					curveTo(26.1203f, 37.9544f, 26.3258f, 37.3478f, 26.6434f, 36.7988f)
					curveTo(26.8028f, 36.5231f, 27.0652f, 36.3221f, 27.3729f, 36.2399f)
					curveTo(27.6806f, 36.1577f, 28.0083f, 36.2011f, 28.284f, 36.3605f)
					curveTo(28.5597f, 36.52f, 28.7607f, 36.7824f, 28.8429f, 37.0901f)
					curveTo(28.9251f, 37.3978f, 28.8817f, 37.7255f, 28.7223f, 38.0012f)
					curveTo(28.5112f, 38.3655f, 28.4f, 38.779f, 28.4f, 39.2f)
					curveTo(28.4084f, 39.8339f, 28.6639f, 40.4395f, 29.1122f, 40.8878f)
					curveTo(29.5605f, 41.3361f, 30.1661f, 41.5916f, 30.8f, 41.6f)
					curveTo(31.2211f, 41.5993f, 31.6346f, 41.4881f, 31.9992f, 41.2775f)
					curveTo(32.3638f, 41.067f, 32.6667f, 40.7644f, 32.8777f, 40.4f)
					lineTo(34.3766f, 37.2737f)
					// Second branch off the band: from (26.02, 28.92) the outline curls out to a
					// rounded tip near (24.9, 30.9) and rejoins the band at (23.78, 26.68).
					lineTo(26.022f, 28.9191f)
					curveTo(26.0523f, 29.2673f, 26.113f, 29.6133f, 26.2039f, 29.9528f)
					curveTo(26.2849f, 30.2597f, 26.2409f, 30.5862f, 26.0817f, 30.8608f)
					curveTo(25.9224f, 31.1354f, 25.6608f, 31.3357f, 25.3542f, 31.4178f)
					curveTo(25.0476f, 31.5f, 24.721f, 31.4573f, 24.4458f, 31.2991f)
					curveTo(24.1706f, 31.1409f, 23.9693f, 30.8801f, 23.8859f, 30.5738f)
					curveTo(23.5527f, 29.3293f, 23.5101f, 28.0247f, 23.7616f, 26.7611f)
					curveTo(23.7672f, 26.7327f, 23.773f, 26.7043f, 23.779f, 26.676f)
					lineTo(19.2721f, 22.1691f)
					lineTo(20.9692f, 20.4721f)
					lineTo(24.7152f, 24.2181f)
					close()
				}
				path(fill = SolidColor(Color(0xFFE11900)), stroke = null, strokeLineWidth =
						0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
						4.0f, pathFillType = NonZero) {
					// Small curl centered on (32, 28.4), like the first arc band. Its outer edge
					// reaches (35.6, 28.4), radius 3.6, and its inner edge passes through (32,
					// 27.2), radius 1.2.
					moveTo(29.6083f, 25.7126f)
					lineTo(31.3125f, 27.4169f)
					curveTo(31.3352f, 27.401f, 31.3585f, 27.3859f, 31.3824f, 27.3715f)
					curveTo(31.5689f, 27.2594f, 31.7824f, 27.2002f, 32.0f, 27.2f)
					curveTo(32.3182f, 27.2002f, 32.6233f, 27.3267f, 32.8483f, 27.5517f)
					curveTo(33.0733f, 27.7767f, 33.1998f, 28.0818f, 33.2f, 28.4f)
					curveTo(33.2f, 28.7183f, 33.3264f, 29.0235f, 33.5515f, 29.2485f)
					curveTo(33.7765f, 29.4736f, 34.0817f, 29.6f, 34.4f, 29.6f)
					curveTo(34.7183f, 29.6f, 35.0235f, 29.4736f, 35.2485f, 29.2485f)
					curveTo(35.4736f, 29.0235f, 35.6f, 28.7183f, 35.6f, 28.4f)
					curveTo(35.5997f, 27.8009f, 35.4498f, 27.2114f, 35.1641f, 26.6849f)
					curveTo(34.8783f, 26.1584f, 34.4656f, 25.7116f, 33.9635f, 25.3849f)
					curveTo(33.4614f, 25.0582f, 32.8856f, 24.862f, 32.2885f, 24.8141f)
					curveTo(31.6913f, 24.7662f, 31.0917f, 24.868f, 30.5439f, 25.1105f)
					curveTo(30.2014f, 25.262f, 29.8861f, 25.4655f, 29.6083f, 25.7126f)
					close()
				}
			}
		}
			.build()
		// `_error` was assigned just above, so the `!!` here cannot fail on this path.
		return _error!!
	}

/**
 * File-private cache for the built vector. It stays null until the getter's first read fills it.
 */
private var _error: ImageVector? = null
