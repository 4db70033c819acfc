package app.map5

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import sollafen.maps.view.MapFragment
import taxi.tap30.R
import taxi.tap30.core.ui.view.MapOverlayTouchHandler

/**
 * Map fragment builder to decide how/where later MapFragment should get laid out.
 *
 * @param context context of the hosting activity
 * @param fragmentManager manager to add fragment to specified container
 * @param container stand as root fragment container
 */
class MapFragmentBuilder(
  private val context: Context,
  private val fragmentManager: FragmentManager,
  private val container: FrameLayout
) {


  private var mapTouchHandlerEnabled: Boolean = false

  private var invisibleOnStart: Boolean = false

  private var touchListener: ((onTouchStarted: Boolean) -> Unit)? = null

  fun setEnableMapTouchHandler(enableMapTouchHandler: Boolean): MapFragmentBuilder {
    mapTouchHandlerEnabled = enableMapTouchHandler
    return this
  }

  /**
   * @param invisibleOnStart decides whether to show map fragment at first or not.
   * default to false so that map container will be visible.
   */
  fun setInvisibleOnStart(invisibleOnStart: Boolean): MapFragmentBuilder {
    this.invisibleOnStart = invisibleOnStart
    return this
  }

  fun setOnTouchListener(listener: (onTouchStarted: Boolean) -> Unit): MapFragmentBuilder {
    touchListener = listener
    return this
  }

  /**
   * Each call creates a new MapFragment and replaces whatever fragment is in the mapContainer id.
   */
  fun build(): MapFragment {
    // if map container should start invisible.
    if (invisibleOnStart) container.visibility = View.GONE
    var touchHandlerView: FrameLayout? = null

    // Instantiating touch handlers
    if (mapTouchHandlerEnabled) {
      touchHandlerView = MapOverlayTouchHandler(context).apply {
        id = R.id.mapTouchInterceptor
        // The touch listener is only wired if it was set before build; setting it afterwards does
        // not reach this view.
        touchListener?.let { listener ->
          setOnTouchListener {
            listener(it)
          }
        }
        // -1 is MATCH_PARENT for both width and height.
        layoutParams = ViewGroup.LayoutParams(-1, -1)
      }
    }

    // creating a container for actual fragment (drawable surface)
    val mapContainer = FragmentContainerView(context).apply {
      id = R.id.mapContainer
      layoutParams = ViewGroup.LayoutParams(-1, -1)
    }
    val mapFragment = MapFragment()
    // The commit is asynchronous, so the container view can still be attached below before the
    // fragment is placed into it.
    fragmentManager.beginTransaction().apply {
      replace(mapContainer.id, mapFragment, "map_tag")
      commitAllowingStateLoss()
    }
    // nesting layouts resolve
    touchHandlerView?.addView(mapContainer)
    container.addView(if (touchHandlerView == null) mapContainer else touchHandlerView)
    return mapFragment
  }
}
