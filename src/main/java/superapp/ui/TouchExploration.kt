/*
 * Exposes whether Android touch exploration is on as Compose state, so the composition recomposes
 * when it changes. touchExplorationEnabled looks up the AccessibilityManager, seeds the state with
 * the current value and runs observeTouchExploration inside a DisposableEffect. That effect
 * registers a listener that writes into the shared state and removes the listener on dispose.
 */
package superapp.ui

import android.content.Context
import android.view.accessibility.AccessibilityManager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

var MutableState<Boolean>.enabled: Boolean
    get() {
        return value
    }
    set(value) {
        this.value = value
    }

fun observeTouchExploration(
    manager: AccessibilityManager,
    state: MutableState<Boolean>,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    val listener = AccessibilityManager.TouchExplorationStateChangeListener { enabled ->
        state.enabled = enabled
    }
    manager.addTouchExplorationStateChangeListener(listener)
    // The value is read again after the listener is registered, so a change between state creation
    // and registration is not lost.
    state.enabled = manager.isTouchExplorationEnabled
    return scope.onDispose { manager.removeTouchExplorationStateChangeListener(listener) }
}

@Composable
fun touchExplorationEnabled(): Boolean {
    val context = LocalContext.current
    val manager = remember(context) {
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }
    val state = remember(manager) { mutableStateOf(manager.isTouchExplorationEnabled) }
    // The effect is keyed on manager, so a new context disposes the old listener and registers a
    // fresh one.
    DisposableEffect(manager) {
        observeTouchExploration(manager, state, this)
    }
    return state.enabled
}
