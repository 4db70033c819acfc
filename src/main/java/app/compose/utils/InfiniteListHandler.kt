/*
 * Calls a callback whenever a LazyListState reaches an edge where it cannot scroll further,
 * forward or backward.
 */
package app.compose.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

@Composable
fun DownInfiniteListHandler(
    listState: LazyListState,
    onEndOfListReached: () -> Unit
) {
    // derivedStateOf notifies readers only when this boolean changes, not on every scroll frame.
    val isDownTriggered by remember {
        derivedStateOf {
            !listState.canScrollForward
        }
    }
    // Relaunches only when the flag flips, so the callback fires once per arrival at the end.
    LaunchedEffect(isDownTriggered) {
        if (isDownTriggered) onEndOfListReached()
    }
}

@Composable
fun UpInfiniteListHandler(
    listState: LazyListState,
    onStartOfListReached: () -> Unit
) {
    val isUpTriggered by remember {
        derivedStateOf {
            !listState.canScrollBackward
        }
    }

    LaunchedEffect(isUpTriggered) {
        if (isUpTriggered) onStartOfListReached()
    }
}
