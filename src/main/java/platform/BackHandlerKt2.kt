/*
 * Forwards the shared back-press hook to the AndroidX Compose BackHandler.
 */
package platform

import androidx.compose.runtime.Composable

@Composable
fun BackHandler(enabled: Boolean, onBack: () -> Unit) =
    androidx.activity.compose.BackHandler(enabled, onBack)
