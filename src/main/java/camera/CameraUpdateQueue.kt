/*
 * Serializes camera changes on a MapView through a list used as a queue, whose head is the entry
 * being applied. Each public call cancels and removes a running head of the same kind, drops
 * waiting entries of that kind, appends the new one and calls playNext. playNext animates the head
 * with flyTo or applies it with setCamera, then pops it and continues. The last animateCamera
 * request is also kept so moveToLatestCameraPosition can replay it.
 */
package camera

import android.animation.Animator
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import app.map.model2.MapCameraUpdate
import app.map.model2.MapPadding

class CameraUpdateQueue(private val mapView: MapView) {
    /**
     * The head is the entry in progress; the list is replaced on each change, never mutated in
     * place.
     */
    private var updates = listOf<CameraUpdate>()
    /**
     * Set by every animateCamera call and cleared only when moveToLatestCameraPosition enqueues
     * it.
     */
    private var pendingUpdate: CameraUpdate.Update? = null
    /**
     * Set in onAnimationStart and cleared on end or cancel, so a newer request can stop the
     * running flight.
     */
    private var currentAnimator: Animator? = null

    fun animateCamera(
        mapCameraUpdate: MapCameraUpdate,
        padding: MapPadding?,
        duration: Int?
    ) {
        val update = CameraUpdate.Update(
            mapCameraUpdate = mapCameraUpdate,
            padding = padding,
            duration = duration
        )
        pendingUpdate = update
        // The head is removed here because the cancel callback does not pop it. Example: [Update
        // A, Padding P, Update B] becomes [P] after drop and filter, then [P, C] with the new
        // update.
        if (updates.firstOrNull() is CameraUpdate.Update) {
            currentAnimator?.cancel()
            updates = updates.drop(1)
        }
        updates = updates.filter { it !is CameraUpdate.Update } + update
        playNext()
    }

    fun moveCamera(
        mapCameraUpdate: MapCameraUpdate,
        padding: MapPadding?
    ) {
        // Applied at once with setCamera, without animation.
        val update = CameraUpdate.Update(
            mapCameraUpdate = mapCameraUpdate,
            padding = padding,
            shouldAnimate = false
        )
        if (updates.firstOrNull() is CameraUpdate.Update) {
            currentAnimator?.cancel()
            updates = updates.drop(1)
        }
        updates = updates.filter { it !is CameraUpdate.Update } + update
        playNext()
    }

    fun moveToLatestCameraPosition() {
        // Appends without removing other entries, then clears, so a second call does nothing until
        // animateCamera runs again.
        pendingUpdate?.let {
            updates = updates + it
            pendingUpdate = null
            playNext()
        }
    }

    fun setPadding(mapPadding: MapPadding) {
        val update = CameraUpdate.Padding(mapPadding)
        // Keyed on Padding, so a padding change only cancels a running padding change, not a
        // position animation.
        if (updates.firstOrNull() is CameraUpdate.Padding) {
            currentAnimator?.cancel()
            updates = updates.drop(1)
        }
        updates = updates.filter { it !is CameraUpdate.Padding } + update
        playNext()
    }

    /**
     * Works only on the head; an empty queue ends the chain.
     */
    private fun playNext() {
        updates.firstOrNull()?.let {
            if (it.shouldAnimate) {
                mapView.getMapboxMap().flyTo(
                    it.getCameraOptions(mapView),
                    MapAnimationOptions
                        .Builder()
                        .apply {
                            // Without a duration the builder's default is kept.
                            it.duration?.let { duration ->
                                duration(duration.toLong())
                            }
                        }
                        .animatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                currentAnimator = animation
                            }

                            // Only a normal end pops the head and moves on; a cancel leaves
                            // removal to the method that cancelled.
                            override fun onAnimationEnd(animation: Animator) {
                                currentAnimator = null
                                updates = updates.drop(1)
                                playNext()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                currentAnimator = null
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                                /* no-op */
                            }
                        })
                        .build()
                )
            } else {
                // Non-animated entries are applied and popped at once, so consecutive ones run in
                // one recursive pass.
                mapView.getMapboxMap().setCamera(it.getCameraOptions(mapView))
                updates = updates.drop(1)
                playNext()
            }
        }
    }
}
