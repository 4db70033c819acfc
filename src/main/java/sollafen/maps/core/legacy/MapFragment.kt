/*
 * Hosts a map supplied through setup as a MapFeature and places that feature's fragment in the
 * map_container view. setup and onViewCreated can come in either order; each calls showMap, which
 * adds the fragment only once both a container and a view exist. Callbacks registered before a
 * container is set are queued. Those queued callbacks run with handler only after the map reports
 * itself initialized and the fragment has been added. onDestroyView drops the container, so a
 * recreated view shows nothing until setup is called again.
 */
package sollafen.maps.core.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalrerex.cartographer.CartographerOverlayView
import cartography.map.MapController2
import cartography.map.MapFeature
import sollafen.maps.R

class MapFragment : Fragment() {

    /**
     * Assigned only inside the MapFeature callbacks in setup; reading it earlier throws.
     */
    internal lateinit var handler: MapController2

    private var mapContainer: MapFeature<*>? = null

    private var isContainerAdded = false

    private var isMapInitialized: Boolean = false

    internal lateinit var mapOverlay: CartographerOverlayView

    private val initializedCallbacks = mutableListOf<(MapController2) -> Unit>()
    /**
     * Unlike initializedCallbacks, this list is also cleared in onDestroy.
     */
    private val readyCallbacks = mutableListOf<(MapController2) -> Unit>()

    fun onInitialized(onInitialized: (MapController2) -> Unit) {
        // Before setup, or after the view was destroyed, mapContainer is null and the callback
        // waits in the list for the next setup.
        mapContainer?.onInitialized(onInitialized) ?: initializedCallbacks.add(onInitialized)
    }

    /**
     * With no container set, the callback is dropped rather than queued.
     */
    fun onBoundsReady(
        onCameraReady: (MapController2) -> Unit
    ) {
        mapContainer?.onBoundsReady(onCameraReady)
    }

    fun onReady(onReady: (MapController2) -> Unit) {
        mapContainer?.onReady(onReady) ?: readyCallbacks.add(onReady)
    }

    private fun runInitializedCallbacks() {
        if (isMapInitialized && isContainerAdded) {
            // Copying and then clearing before invoking means each queued callback runs at most
            // once, and the list is not changed while it is being iterated.
            val copy = initializedCallbacks.toList()
            initializedCallbacks.clear()
            copy.forEach { it.invoke(handler) }
        }
    }

    private fun runReadyCallbacks() {
        if (isMapInitialized && isContainerAdded) {
            val copy = readyCallbacks.toList()
            readyCallbacks.clear()
            copy.forEach { it.invoke(handler) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.core_map_layout, container, false)
        mapOverlay = view.findViewById<CartographerOverlayView>(R.id.map_overlay)!!
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showMap()
    }

    private fun showMap() {
        // The fragment is already in place, so this only flushes the queues, for example when
        // setup is called a second time.
        if (isContainerAdded) {
            runInitializedCallbacks()
            runReadyCallbacks()
            return
        }

        // The transaction needs this fragment's view for map_container; if either the view or the
        // container is missing, the other entry point retries later.
        mapContainer
            ?.takeIf { this@MapFragment.view != null }
            ?.apply {
                val transaction = childFragmentManager.beginTransaction()
                val tag = "GoogleMap_$transaction"

                transaction.replace(R.id.map_container, getFragment(mapOverlay), tag)
                // The commit is asynchronous, so isContainerAdded becomes true before the child
                // fragment is actually attached.
                transaction.commitAllowingStateLoss()

                isContainerAdded = true
                runInitializedCallbacks()
                runReadyCallbacks()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mapContainer is cleared below, so after the view is recreated showMap does nothing until
        // setup supplies a container again.
        isContainerAdded = false
        mapContainer?.apply {
            onDestroy()
            mapContainer = null
        }
        // handler is never assigned if the map did not report initialized or ready before the view
        // was destroyed.
        if (::handler.isInitialized) {
            handler.clearAll()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        readyCallbacks.clear()
    }

    fun setup(container: MapFeature<*>) {
        this.mapContainer = container

        showMap()

        container.apply {
            // The flush is posted to the view to run later on its thread; if the view is gone,
            // nothing is posted and the queue waits for the next showMap.
            onInitialized {
                handler = it
                isMapInitialized = true
                this@MapFragment.view?.post(this@MapFragment::runInitializedCallbacks)
            }

            onReady {
                handler = it
                isMapInitialized = true
                this@MapFragment.view?.post(this@MapFragment::runReadyCallbacks)
            }
        }
    }
}
