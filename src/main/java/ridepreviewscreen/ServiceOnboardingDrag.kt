package ridepreviewscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

/**
 * The scope survives recompositions; a new state is built when key changes, which drops any
 * earlier drag.
 */
@Composable
fun rememberServiceOnboardingDragState(key: Any?): ServiceOnboardingDragState {
    val coroutineScope = rememberCoroutineScope()
    return remember(key, coroutineScope) { ServiceOnboardingDragState(coroutineScope) }
}
