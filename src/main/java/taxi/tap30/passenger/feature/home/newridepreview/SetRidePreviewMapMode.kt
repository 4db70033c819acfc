/*
 * A one-argument function object that maps any home map mode to RidePreview, wherever a
 * mode-updating function is expected.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import kotlin.jvm.internal.Lambda
import taxi.tap30.passenger.feature.home.map.HomeMapState

/**
 * As an object with no state, one shared instance serves every caller.
 */
internal object SetRidePreviewMapMode :
  Lambda<HomeMapState.HomeMapMode>(1),
  Function1<HomeMapState.HomeMapMode, HomeMapState.HomeMapMode> {

  /**
   * Ignores the current mode; any prior mode becomes RidePreview.
   */
  override fun invoke(mode: HomeMapState.HomeMapMode): HomeMapState.HomeMapMode =
    HomeMapState.HomeMapMode.RidePreview
}
