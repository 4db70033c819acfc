/*
 * Pairs a keyed map location with composable content that is given the marker's projected screen
 * point.
 */
package app.compose.map

import android.graphics.PointF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import com.zalrerex.cartographer.LatLng

data class ComposeMapMarker(
  val key: String,
  val location: LatLng,
  @Stable
  val content: @Composable (PointF) -> Unit,
)
