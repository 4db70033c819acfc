package app.ui.scaffold

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * Material's [SwipeableState] with the parts the touchable bottom sheet reads from outside: the
 * current anchors, the confirmStateChange check and a switch for fling velocity handling in the
 * sheet's nested scrolling.
 */
@ExperimentalMaterialApi
@Stable
open class SwipeableState2<T>(
    initialValue: T,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    val confirmStateChange: (newValue: T) -> Boolean = { true },
) : SwipeableState<T>(
    initialValue = initialValue,
    animationSpec = animationSpec,
    confirmStateChange = confirmStateChange
) {
    /**
     * The anchors last given to [ensureInit] (offset to value); empty until the sheet is measured.
     */
    var anchors: Map<Float, T> by mutableStateOf(emptyMap())
        private set

    private var flingVelocityHandled: Boolean = false

    /**
     * Whether nested flings settle the sheet with their velocity (true) or by position alone.
     */
    val isVelocityHandlingEnabled: Boolean
        get() = flingVelocityHandled

    fun ensureInit(newAnchors: Map<Float, T>) {
        if (anchors != newAnchors) {
            anchors = newAnchors
        }
    }

    fun setVelocityHandlingEnabled(enabled: Boolean) {
        flingVelocityHandled = enabled
    }
}

/**
 * [swipeable] over [state] that also records [anchors] in the state, so [SwipeableState2.anchors]
 * always matches the anchors in use.
 */
@ExperimentalMaterialApi
fun <T> Modifier.swipeableWithAnchors(
    state: SwipeableState2<T>,
    anchors: Map<Float, T>,
    orientation: Orientation,
    enabled: Boolean = true,
    reverseDirection: Boolean = false,
    interactionSource: MutableInteractionSource? = null,
    resistance: ResistanceConfig? = SwipeableDefaults.resistanceConfig(anchors.keys),
): Modifier {
    state.ensureInit(anchors)
    return swipeable(
        state = state,
        anchors = anchors,
        orientation = orientation,
        enabled = enabled,
        reverseDirection = reverseDirection,
        interactionSource = interactionSource,
        resistance = resistance
    )
}
