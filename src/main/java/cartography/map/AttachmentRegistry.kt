/*
 * Keeps a two-level lookup from overlay class to map controller class to a lifecycle handler, and
 * uses it to attach or detach overlays. initialize must run before setAttachmentHandler, which
 * would throw on the uninitialized lateinit map, while attach and detach only log an error and
 * return in that case. attach stores the native object returned by the handler in the overlay's
 * delegate, and detach sets it back to null. When no handler matches, a stack trace is printed and
 * nothing is thrown.
 */
package cartography.map

import android.util.Log
import app.map.overlay2.DelegatingOverlay
import app.map.overlay2.Overlay
import cartography.map.LayerLifecycle as AttachmentHandler
import cartography.map.MapController2 as MapViewHandler

object AttachmentRegistry {

    /**
     * Keys are exact runtime classes from javaClass, so a subclass of a registered overlay or
     * controller type finds no handler.
     */
    lateinit var mapViewAttachmentHandlers: MutableMap<Class<*>, MutableMap<Class<*>, AttachmentHandler<*, *, *>>>

    fun initialize() {
        // Calling this again replaces the map and drops every handler registered so far.
        mapViewAttachmentHandlers = mutableMapOf()
    }

    fun <M : MapViewHandler, A : DelegatingOverlay<T>, T : Overlay> setAttachmentHandler(
        attachmentType: Class<A>,
        mapViewHandlerType: Class<M>,
        handler: AttachmentHandler<M, A, T>
    ) {

        var mapViewAttachmentHandlerMap: MutableMap<Class<*>, AttachmentHandler<*, *, *>>? = mapViewAttachmentHandlers[attachmentType]

        if (mapViewAttachmentHandlerMap === null) {
            mapViewAttachmentHandlerMap = mutableMapOf()
            mapViewAttachmentHandlers[attachmentType] = mapViewAttachmentHandlerMap
        }

        // Registering a second handler for the same overlay and controller pair replaces the
        // first.
        mapViewAttachmentHandlerMap[mapViewHandlerType] = handler
    }

    @Suppress("UNCHECKED_CAST")
    fun <M: MapViewHandler, T : Overlay, A : DelegatingOverlay<T>> attach(
        mapViewHandler: M,
        attachment: DelegatingOverlay<T>,
    ) {
        if (!::mapViewAttachmentHandlers.isInitialized) {
            Log.e("Cartography", "`Map` has not been initialized")
            return
        }

        mapViewAttachmentHandlers[attachment.javaClass]?.get(mapViewHandler::class.java)?.let { handler ->
            (handler as AttachmentHandler<M, A, T>).run {
                val nativeObject = attach(attachment as A, mapViewHandler)

                attachment.delegate = nativeObject
            }
        } ?: run {
            AttachmentNotFoundException(attachment, mapViewHandler).printStackTrace()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <M : MapViewHandler, T : Overlay, A : DelegatingOverlay<T>> detach(
        mapViewHandler: M,
        attachment: DelegatingOverlay<T>,
    ) {
        if (!::mapViewAttachmentHandlers.isInitialized) {
            Log.e("Cartography", "`Map` has not been initialized")
            return
        }

        mapViewAttachmentHandlers[attachment.javaClass]?.get(mapViewHandler::class.java)?.let { handler ->
            (handler as AttachmentHandler<M, A, T>).run {
                detach(
                    attachment as A,
                    mapViewHandler
                )

                attachment.delegate = null
            }
        } ?: run {
            AttachmentNotFoundException(attachment, mapViewHandler).printStackTrace()
        }
    }
}
