/*
 * Queues Mapbox camera and padding changes and plays them one after another. Callers add updates
 * to pendingUpdates, and playNext acts on the head of that list. An animated head starts a flyTo.
 * Any other head is applied at once with setCamera. The listener from createAnimationOptions
 * records the running animator and, when it ends, pops the head and starts the next entry. A newer
 * update replaces older queued updates of the same kind.
 */
package app.map

import android.animation.Animator
import app.map2.MapCameraPadding
import app.map2.MapCameraUpdate
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo

internal class CameraAnimationQueue(private val mapView: MapView) {
    /**
     * Updates still to apply. The head is the one currently running or about to run.
     */
    private var pendingUpdates: List<CameraUpdate> = emptyList()
    /**
     * Set by the listener when a flyTo starts, so a newer update can cancel it. Cleared on end or
     * cancel.
     */
    private var runningAnimator: Animator? = null
    /**
     * Only animateCamera sets this; moveCamera leaves it untouched.
     */
    private var pendingCameraUpdate: CameraUpdate.Update? = null

    fun animateCamera(mapCameraUpdate: MapCameraUpdate, padding: MapCameraPadding?, duration: Int?) {
        val update = CameraUpdate.Update(mapCameraUpdate, padding, duration)
        // Remembered so it can be replayed by moveToLatestCameraPosition
        pendingCameraUpdate = update
        // A camera update at the head is superseded: its animation is cancelled and it is removed.
        // For example, with A flying, animateCamera(B) leaves [B] and flies to B. A Padding head
        // stays in place.
        if (pendingUpdates.firstOrNull() is CameraUpdate.Update) {
            runningAnimator?.cancel()
            pendingUpdates = pendingUpdates.drop(1)
        }

        // Only the newest camera update stays queued
        pendingUpdates = pendingUpdates
            .filterNot { it is CameraUpdate.Update }
            .plus(update)
        playNext()
    }

    /**
     * The listener ties the queue to the animation callbacks. On end it pops the finished head and
     * starts the next entry. On cancel it only clears the reference, because the caller that
     * cancels removes the head itself.
     */
    private fun createAnimationOptions(): MapAnimationOptions.Builder {
        return MapAnimationOptions.Builder().animatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    runningAnimator = animation
                }

                override fun onAnimationEnd(animation: Animator) {
                    runningAnimator = null
                    pendingUpdates = pendingUpdates.drop(1)
                    playNext()
                }

                override fun onAnimationCancel(animation: Animator) {
                    runningAnimator = null
                }

                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
    }

    /**
     * Does nothing on an empty queue. An animated update stays at the head until onAnimationEnd
     * fires. An immediate update is applied with setCamera, popped, and followed by a recursive
     * call, so consecutive immediate updates drain in one pass.
     */
    private fun playNext() {
        pendingUpdates.firstOrNull()?.let { update ->
            if (update.shouldAnimate) {
                val builder = createAnimationOptions()
                // With no duration given, the builder's default is used.
                update.duration?.let {
                    builder.duration(it.toLong())
                }
                mapView.getMapboxMap().flyTo(
                    update.getCameraOptions(mapView),
                    builder.build()
                )
            } else {
                mapView.getMapboxMap().setCamera(update.getCameraOptions(mapView))
                pendingUpdates = pendingUpdates.drop(1)
                playNext()
            }
        }
    }

    /**
     * Follows the same replacement rule as animateCamera, but with shouldAnimate false, so
     * playNext applies it with setCamera instead of a flyTo.
     */
    fun moveCamera(mapCameraUpdate: MapCameraUpdate, padding: MapCameraPadding?) {
        val update = CameraUpdate.Update(mapCameraUpdate, padding, null, shouldAnimate = false)
        if (pendingUpdates.firstOrNull() is CameraUpdate.Update) {
            runningAnimator?.cancel()
            pendingUpdates = pendingUpdates.drop(1)
        }

        pendingUpdates = pendingUpdates
            .filterNot { it is CameraUpdate.Update }
            .plus(update)
        playNext()
    }

    /**
     * Does nothing when no update is remembered. The saved update is appended without removing
     * other queued entries, then cleared so a second call does nothing.
     */
    fun moveToLatestCameraPosition() {
        pendingCameraUpdate?.let {
            pendingUpdates += it
            pendingCameraUpdate = null
            playNext()
        }
    }

    /**
     * Padding entries follow the same rule as camera updates, but only among themselves. A Padding
     * head is cancelled and dropped, older queued paddings are removed, and camera updates stay
     * queued.
     */
    fun setPadding(mapCameraPadding: MapCameraPadding) {
        val update = CameraUpdate.Padding(mapCameraPadding)
        if (pendingUpdates.firstOrNull() is CameraUpdate.Padding) {
            runningAnimator?.cancel()
            pendingUpdates = pendingUpdates.drop(1)
        }

        pendingUpdates = pendingUpdates
            .filterNot { it is CameraUpdate.Padding }
            .plus(update)
        playNext()
    }
}
