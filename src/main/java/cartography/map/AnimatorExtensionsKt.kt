/*
 * Extension helpers: one restarts an AnimatorSet from its end listener, a set number of times or
 * forever, until it is cancelled; the other cuts part of a Path out by fraction of length.
 */
package cartography.map

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Path
import android.graphics.PathMeasure

fun AnimatorSet.repeat(times: Int = -1) {
    var alreadyCancelled = false
    var timesRepeated = 0
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            // With times = 2 the set runs three times in all; the default -1 restarts it forever.
            if (!alreadyCancelled && (times == -1 || times > timesRepeated)) {
                timesRepeated++
                start()
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            alreadyCancelled = true
        }

        override fun onAnimationStart(animation: Animator) = Unit
    })
}

fun Path.subPath(start: Float, end: Float) =
    Path().also {
        // Fractions scale by total length, so 0.25 to 0.5 on a 200-long path keeps 50 to 100.
        PathMeasure(this, false).run { getSegment(start * length, end * length, it, true) }
    }
