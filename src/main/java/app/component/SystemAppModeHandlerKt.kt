/*
 * Pushes the selected app mode setting to the application container from a composable.
 */
package app.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.container.rememberApplicationContainer
import appmode.SettingAppMode

@Composable
fun HandleUpdateSystemAppMode(settingAppMode: SettingAppMode) {
    val applicationContainer = rememberApplicationContainer()

    // Keyed on settingAppMode, this reruns whenever that value changes; a null container skips it.
    LaunchedEffect(settingAppMode) {
        applicationContainer?.updateSystemAppMode(settingAppMode = settingAppMode)
    }
}
