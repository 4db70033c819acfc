/*
 * Wraps the notice in a swipe container that accepts both horizontal directions and reports any
 * completed swipe through the callback.
 */
package app.splash

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable

@Composable
internal fun SwipeDismissContent(onDismiss: () -> Unit) {
    SwipeToDismiss(
        state = rememberDismissState(confirmStateChange = { onDismissValueChanged(onDismiss, it) }),
        directions = setOf(DismissDirection.StartToEnd, DismissDirection.EndToStart),
        background = {},
        dismissContent = { SwipeNoticeContent(onDismiss) }
    )
}

/**
 * Always returns true, so every state change is accepted; onDismiss runs only when the new value
 * is a dismissed one.
 */
private fun onDismissValueChanged(
    onDismiss: () -> Unit,
    dismissValue: DismissValue
): Boolean = true.also {
    if (dismissValue != DismissValue.Default)
        onDismiss()
}
