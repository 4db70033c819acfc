package app.navigation16

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry

/**
 * Reads the results that a screen or sheet above [entry] left in its saved state (see
 * NavigationHost.setResult). Each result is delivered once and then removed.
 */
class NavigationResultScope(private val entry: NavBackStackEntry) {
    fun handleNavigationResult(key: String, onResult: Bundle.() -> Unit) {
        val savedStateHandle = entry.savedStateHandle
        val result = savedStateHandle.get<Bundle>(key) ?: return
        savedStateHandle.remove<Bundle>(key)
        result.onResult()
    }
}

/**
 * Runs [handler] each time [navBackStackEntry] resumes, which is when the destination above it
 * has been closed and its result is in place.
 */
@Composable
fun NavigationResultHandler(
    navBackStackEntry: NavBackStackEntry,
    handler: NavigationResultScope.() -> Unit,
) {
    val currentHandler by rememberUpdatedState(handler)
    DisposableEffect(navBackStackEntry) {
        val scope = NavigationResultScope(navBackStackEntry)
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) scope.currentHandler()
        }
        navBackStackEntry.lifecycle.addObserver(observer)
        onDispose { navBackStackEntry.lifecycle.removeObserver(observer) }
    }
}
