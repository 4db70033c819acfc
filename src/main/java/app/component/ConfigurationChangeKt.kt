/*
 * Sends the current configuration's app mode to the callback on first composition and again
 * whenever the configuration value changes.
 */
package app.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.compositionlocal.LocalConfiguration
import appmode.AppMode

@Composable
fun HandleConfigurationChange(onSystemAppModeChange: (AppMode) -> Unit) {
    val configuration = LocalConfiguration.current
    LaunchedEffect(key1 = configuration) {
        onSystemAppModeChange(configuration.appMode)
    }
}
