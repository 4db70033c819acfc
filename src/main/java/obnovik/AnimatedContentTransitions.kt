/*
 * Builds ContentTransform values for AnimatedContent that slide new and old content vertically by
 * their full height while the clipped container size animates, at either 200 ms linear or 1000 ms
 * ease-out speed.
 */
package obnovik

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.EaseOutQuint
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset

internal object AnimatedContentTransitions {
    /**
     * The size specs below repeat this duration and easing, so the slide and the resize finish
     * together.
     */
    val slowTween = tween<IntOffset>(durationMillis = 1000, easing = EaseOutQuint)

    private val fastTween = tween<IntOffset>(durationMillis = 200, easing = LinearEasing)

    /**
     * New content drops in from above while old content slides down and out.
     */
    fun disappearingCharacter() =
        ContentTransform(
            slideInVertically(fastTween) { -it },
            slideOutVertically(fastTween) { it },
            sizeTransform = SizeTransform(
                sizeAnimationSpec = { _, _ ->
                    tween(durationMillis = 200, easing = LinearEasing)
                },
                clip = true
            )
        )

    /**
     * Same directions as disappearingCharacter, over the slow timing.
     */
    fun slideDownEnterSlideUpExit() =
        ContentTransform(
            slideInVertically(slowTween) { -it },
            slideOutVertically(slowTween) { it },
            sizeTransform = SizeTransform(
                sizeAnimationSpec = { _, _ ->
                    tween(durationMillis = 1000, easing = EaseOutQuint)
                },
                clip = true
            )
        )

    /**
     * Reversed: new content rises from below while old content moves up and out.
     */
    fun slideUpEnterSlideDownExit() =
        ContentTransform(
            slideInVertically(slowTween) { it },
            slideOutVertically(slowTween) { -it },
            sizeTransform = SizeTransform(
                sizeAnimationSpec = { _, _ ->
                    tween(durationMillis = 1000, easing = EaseOutQuint)
                },
                clip = true
            )
        )
}
