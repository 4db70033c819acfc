/*
 * Hosts a Mapbox MapView in a fragment and hands its MapboxMap to callers once the view exists. If
 * the map is already known, getMapAsync answers at once; otherwise it queues the callback.
 * onViewCreated then fetches the map and notifyMapReady runs the whole queue. The lifecycle calls
 * shown are forwarded to the MapView.
 */
package sollafen.maps.mapbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ResourceOptions
import java.util.concurrent.CopyOnWriteArrayList

class MapboxMapFragment : Fragment() {
  /**
   * Set only in onCreateView; the lifecycle forwards below assume the view was created first.
   */
  lateinit var mapView: MapView
  private var mapboxMap: MapboxMap? = null

  /**
   * Never emptied by notifyMapReady, so callbacks queued before the map existed run again if
   * onViewCreated runs again.
   */
  private val mapReadyCallbacks = CopyOnWriteArrayList<MapReadyCallback>()

  private fun notifyMapReady() {
    // With no map yet there is nothing to deliver, and queued callbacks wait.
    val map = mapboxMap ?: return
    mapReadyCallbacks.forEach { callback ->
      callback.onMapReady(map)
    }
  }

  fun getMapAsync(callback: MapReadyCallback) {
    val map = mapboxMap
    if (map != null) {
      callback.onMapReady(map)
      return
    }

    // Queued until onViewCreated sets mapboxMap; later calls skip the queue.
    mapReadyCallbacks.add(callback)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {

    mapView =
        MapView(
            requireContext(),
            MapInitOptions(
                requireContext(),
                ResourceOptions.Builder().accessToken("notEmpty").build(),
            )
        )

    return mapView
  }

  override fun onDestroy() {
    super.onDestroy()
    mapReadyCallbacks.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    mapView.onDestroy()
  }

  override fun onLowMemory() {
    super.onLowMemory()
    mapView.onLowMemory()
  }

  override fun onStart() {
    super.onStart()
    mapView.onStart()
  }

  override fun onStop() {
    super.onStop()
    mapView.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // From here on getMapAsync answers immediately instead of queueing.
    mapboxMap = mapView.getMapboxMap()
    notifyMapReady()
  }

  companion object {
    fun newInstance(): MapboxMapFragment {
      return MapboxMapFragment()
    }
  }

  fun interface MapReadyCallback {
    fun onMapReady(mapboxMap: MapboxMap)
  }
}
