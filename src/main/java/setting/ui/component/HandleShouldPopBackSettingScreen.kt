/*
 * Pops the navigation back stack each time the setting view model's shouldPopBack flow emits,
 * collecting that flow inside a LaunchOnce effect.
 */
package setting.ui.component

import androidx.compose.runtime.Composable
import app.compositionlocal.LocalNavigation
import compose.extension.LaunchOnce
import settingscreen.SettingViewModel

@Composable
fun HandleShouldPopBackSettingScreen(
        settingViewModel: () -> SettingViewModel
) {
    val navController = LocalNavigation.current
    LaunchOnce {
        settingViewModel().shouldPopBack.collect {
            navController.popBackStack()
        }
    }
}
