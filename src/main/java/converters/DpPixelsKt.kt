package converters

import android.content.res.Resources
import androidx.compose.ui.unit.Dp

/**
 * Converts this Dp to pixels with the screen density, outside composition (views, map markers).
 * For example, 24.dp at a density of 2.0 is 48 px.
 */
fun Dp.toPx(): Float = value * Resources.getSystem().displayMetrics.density
