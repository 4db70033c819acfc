/*
 * Wraps a bitmap marker overlay so it is hidden when created and fades to full opacity over 200 ms
 * once attached to a map; detaching removes it and stops any running fade.
 */
package app.map.overlay

import android.animation.ValueAnimator
import app.map.overlay2.BitmapMarkerOverlay
import cartography.map.MapController2

class AnimatedMarker(val marker: BitmapMarkerOverlay, val title: String? = null) {
    private var animator: ValueAnimator? = null

    init {
        // Hidden until fadeIn runs.
        marker.alpha = 0f
    }

    fun fadeIn() {
        // Stops a previous fade so two animators do not set alpha at once.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            addUpdateListener {
                val value = it.animatedValue as Float
                marker.alpha = value
            }
        }
        animator?.start()
    }

    fun cancelFade() {
        animator?.cancel()
    }

    companion object {
        fun BitmapMarkerOverlay.asAnimatedMarker(title: String?) = AnimatedMarker(this, title)
        fun AnimatedMarker.attach(tap30Map: MapController2) {
            tap30Map.attach(this.marker)
            fadeIn()
        }

        fun AnimatedMarker.detach(tap30Map: MapController2) {
            tap30Map.detach(this.marker)
            cancelFade()
        }
    }
}
