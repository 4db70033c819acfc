/*
 * Forwards enabled and onBack unchanged to the AndroidX Compose BackHandler.
 */
package platform2

import androidx.compose.runtime.Composable

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    androidx.activity.compose.BackHandler(enabled, onBack)
}
