/*
 * Gives a composable a LifecycleOwner that follows the composition. The holder is remembered
 * across recompositions, started when the effect enters and stopped, then destroyed, when it
 * leaves.
 */
package lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner

private fun observeLifecycle(
    lifecycleHolder: LifecycleHolder,
    it: DisposableEffectScope
): DisposableEffectResult {
    lifecycleHolder.onStart()
    return LifecycleDisposable(lifecycleHolder)
}

@Composable
fun rememberComposeLifecycleOwner(): LifecycleOwner {
    val lifecycleHolder = remember { LifecycleHolder() }
    // The constant Unit key runs the effect once each time it enters composition, and
    // recomposition does not run it again.
    DisposableEffect(key1 = Unit) {
        return@DisposableEffect observeLifecycle(lifecycleHolder, this)
    }
    return lifecycleHolder
}
