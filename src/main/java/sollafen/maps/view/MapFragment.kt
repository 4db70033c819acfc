/*
 * Hosts a map supplied by a MapFeature. It inflates a layout with an overlay and swaps the
 * feature's fragment into map_container. setup stores the feature, attaches it if the view exists,
 * and subscribes to learn the MapController2 handler. Registrations made before setup are queued
 * locally. Those queues drain only once both handlerReady and viewReady are true, either directly
 * or posted to the view. After setup, registrations go straight to the feature.
 */
package sollafen.maps.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cartography.map.MapController2
import cartography.map.MapFeature
import com.zalrerex.cartographer.CartographerOverlayView
import sollafen.maps.R

open class MapFragment : Fragment() {
    private lateinit var handler: MapController2
    private var container: MapFeature<MapController2>? = null
    /**
     * True only after the child fragment transaction was committed for the current view.
     */
    private var viewReady: Boolean = false
    private var handlerReady: Boolean = false
    private lateinit var mapOverlay: CartographerOverlayView

    private val initializedCallbacks: MutableList<(MapController2) -> Unit> = mutableListOf()

    private val readyCallbacks: MutableList<(MapController2) -> Unit> = mutableListOf()

    /**
     * Needs both the handler and the attached container; the list is copied and cleared, so each
     * callback runs at most once.
     */
    private fun runReadyCallbacks() {
        if (!handlerReady || !viewReady) {
            return
        }

        readyCallbacks.toList().also { readyCallbacks.clear() }
            .forEach { callback ->
                callback(handler)
            }
    }

    private fun runInitializedCallbacks() {
        if (!handlerReady || !viewReady) {
            return
        }

        initializedCallbacks.toList().also { initializedCallbacks.clear() }
            .forEach { callback ->
                callback(handler)
            }
    }

    private fun attachContainer() {
        // Already attached: only retries draining, since the handler may have arrived meanwhile.
        if (viewReady) {
            runInitializedCallbacks()
            runReadyCallbacks()
            return
        }

        // Without a view there is no map_container yet; onViewCreated calls back here later.
        val container = if (view == null) null else this.container

        container?.let { container ->
            val transaction = childFragmentManager.beginTransaction()
            // The tag is built from the transaction itself
            transaction
                .replace(R.id.map_container, container.getFragment(mapOverlay), "GoogleMap_$transaction")
                .commitAllowingStateLoss()
            // commitAllowingStateLoss schedules the transaction, so the child fragment may not be
            // attached yet when this is set.
            viewReady = true
            runInitializedCallbacks()
            runReadyCallbacks()
        }
    }

    /**
     * No local queue here; with no container the callback is dropped.
     */
    fun onBoundsReady(onCameraReady: (MapController2) -> Unit) {
        container?.onBoundsReady(onCameraReady)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.core_map_layout, container, false).also {
            mapOverlay = it.findViewById<CartographerOverlayView>(R.id.map_overlay)!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only readyCallbacks are cleared here; initializedCallbacks are kept.
        readyCallbacks.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The container is also dropped, so a recreated view stays empty until setup is called
        // again.
        viewReady = false
        container?.let { container ->
            container.onDestroy()
            this.container = null
        }

        if (::handler.isInitialized) {
            handler.clearAll()
        }
    }

    fun onInitialized(onInitialized: (MapController2) -> Unit) {
        // Before setup the callback waits in initializedCallbacks; afterwards the feature handles
        // it.
        container?.onInitialized(onInitialized) ?: initializedCallbacks.add(onInitialized)
    }

    fun onMapInitialized(onInitialized: (MapController2) -> Unit) {
        container?.onInitialized(onInitialized) ?: initializedCallbacks.add(onInitialized)
    }

    fun onReady(onReady: (MapController2) -> Unit) {
        container?.onReady(onReady) ?: readyCallbacks.add(onReady)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachContainer()
    }

    fun setup(container: MapFeature<MapController2>) {
        this.container = container
        // Runs before the subscriptions below, so handlerReady is usually still false and nothing
        // drains yet.
        attachContainer()

        // Either subscription sets the handler; posting to the view defers draining, and with no
        // view nothing is posted, so queued callbacks wait for attachContainer.
        container.onInitialized {
            handler = it
            handlerReady = true
            view?.post {
                runInitializedCallbacks()
            }
        }

        container.onReady {
            handler = it
            handlerReady = true
            view?.post {
                runReadyCallbacks()
            }
        }
    }
}
