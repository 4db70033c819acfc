/*
 * Pushes shadowEnabled to the remembered navigation container's puck shadow each time the flag
 * changes, skipping the call when no container exists.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation11.rememberNavigationContainer

@Composable
fun HandleUpdatePuckNavigation(shadowEnabled: Boolean) {
    val navController = rememberNavigationContainer()
    LaunchedEffect(shadowEnabled) {
        navController?.updatePuckShadow(shadowEnabled)
    }
}
