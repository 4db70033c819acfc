/*
 * Passes the entry's SavedStateHandle, wrapped in a ComposeResultHandler, to a callback each time
 * the back stack entry reaches RESUMED. Results set while the screen was away are then read on
 * return.
 */
package core.ui.extension

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavBackStackEntry

@SuppressLint("ComposableNaming")
@Composable
fun NavBackStackEntry.composeResultListener(action: (ComposeResultHandler) -> Unit) {
    // With the Unit key the effect launches only once. repeatOnLifecycle re-runs the block on
    // every resume.
    LaunchedEffect(Unit) {
        repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
            ComposeResultHandler(savedStateHandle).let { resultHandler ->
                action(resultHandler)
            }
        }
    }
}
