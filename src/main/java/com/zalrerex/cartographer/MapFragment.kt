/*
 * The fragment inflates a layout with an overlay view, then, once it has both a view and a
 * container from setup, places the container's map fragment in a child slot. Callbacks registered
 * before any container is set wait in two queues. The container's initialized and ready listeners
 * store the controller, set handlerReady and post a flush of those queues. A queue is flushed only
 * when a controller is stored and the map fragment has been placed.
 */
package com.zalrerex.cartographer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cartography.map.MapController2 as MapController
import pe.R
import cartography.map.MapFeature as SuperAppNavigator

/**
 * MapFragment - hosts the map fragment supplied by its container.
 *
 * Responsibilities:
 * 1. Inflate layout + reference overlay view
 * 2. Delegate to container for map instantiation
 * 3. Route callbacks to interested parties
 */
class MapFragment : Fragment() {

    // The container that owns the map
    private var container: SuperAppNavigator<*>? = null

    // The overlay view placed above the map
    lateinit var mapOverlay: CartographerOverlayView

    // The handler
    lateinit var handler: MapController

    // For routing dispatched listeners
    private val pendingInitialized = mutableListOf<(MapController) -> Unit>()
    /**
     * Callbacks are added here only while container is null. Each dispatch method empties its
     * whole list at once.
     */
    private val pendingReady = mutableListOf<(MapController) -> Unit>()
    private var handlerReady = false

    // Inflate layout and keep a reference to the overlay view
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.core_map_layout, container, false).also {
        // The !! throws if the inflated layout has no view with this id.
        mapOverlay = it.findViewById<CartographerOverlayView>(R.id.map_overlay)!!
    }

    /**
     * Set when the map fragment is committed. It is reset in onDestroyView so that the next view
     * adds the fragment again.
     */
    private var fragmentAttached = false

    private fun attachMap() {
        // Both setup and onViewCreated call this, so an existing attachment only flushes the
        // queues and does not replace the child fragment.
        if (fragmentAttached) {
            dispatchInitialized()
            dispatchReady()
            return
        }

        // Both the slot view and mapOverlay exist only after inflation, so whichever of setup and
        // onViewCreated runs second does the attach.
        if (view == null || container == null) return

        container?.let { c ->
            childFragmentManager.beginTransaction().apply {
                // Tag is built from the transaction itself
                val tag = "GoogleMap_$this"
                replace(R.id.map_container, c.getFragment(mapOverlay), tag)
                // The commit only schedules the transaction, so the flag is set and the queues are
                // flushed before the child fragment is added.
                commitAllowingStateLoss()
                fragmentAttached = true
                dispatchInitialized()
                dispatchReady()
            }
        }
    }

    fun setup(container: SuperAppNavigator<*>) {
        this.container = container
        attachMap()
        // The listeners are registered after attachMap, so callbacks queued before setup wait
        // until one of them fires.
        container.onInitialized(InitializedListener())
        container.onReady(ReadyListener())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachMap()
    }

    private inner class InitializedListener : (MapController) -> Unit {
        override fun invoke(it: MapController) {
            handler = it
            handlerReady = true
            // The flush goes through the view's message queue. If there is no view, nothing is
            // flushed until attachMap runs again.
            view?.post { postInitialized(this@MapFragment) }
        }

        private fun postInitialized(mapFragment: MapFragment) {
            mapFragment.dispatchInitialized()
        }
    }

    private inner class ReadyListener : (MapController) -> Unit {
        override fun invoke(it: MapController) {
            handler = it
            handlerReady = true
            view?.post { postReady(this@MapFragment) }
        }

        private fun postReady(mapFragment: MapFragment) {
            mapFragment.dispatchReady()
        }
    }

    private fun dispatchInitialized() {
        if (handlerReady && fragmentAttached) {
            // The list is copied and cleared before the calls, so a callback that adds another one
            // does not change the list being iterated, and each callback runs once.
            val listener = pendingInitialized.toList()
            pendingInitialized.clear()
            listener.forEach { it(handler) }
        }
    }

    private fun dispatchReady() {
        if (handlerReady && fragmentAttached) {
            val listener = pendingReady.toList()
            pendingReady.clear()
            listener.forEach { it(handler) }
        }
    }

    /**
     * Without a container, the callback is not stored.
     */
    fun onBoundsReady(onCameraReady: (MapController) -> Unit) =
        container?.onBoundsReady(onCameraReady) ?: Unit

    // Delegate to container for callback registration
    fun onInitialized(onInitialized: (MapController) -> Unit) = container?.onInitialized(onInitialized) ?: run { pendingInitialized.add(onInitialized); Unit }

    /**
     * With a container set, the callback goes straight to it. Otherwise it is queued.
     */
    fun onReady(onReady: (MapController) -> Unit) = container?.onReady(onReady) ?: run { pendingReady.add(onReady); Unit }

    // Cleanup
    override fun onDestroyView() {
        super.onDestroyView()
        fragmentAttached = false
        container?.let {
            it.onDestroy()
            this.container = null
        }

        // handler is lateinit and is set only by a listener, so this check avoids an exception
        // when no listener has fired.
        if (::handler.isInitialized) {
            handler.clearAll()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingReady.clear()
    }
}
