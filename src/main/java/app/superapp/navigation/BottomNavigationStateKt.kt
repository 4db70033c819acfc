/*
 * Builds the initial bottom-navigation state from three app-config flags read through
 * appConfigSelectorUseCase. The flags are passed to getDefaultBottomNavigationItems, and the
 * floating flag is also stored on the state.
 */
package app.superapp.navigation

import app.android.ext.orFalse
import app.config4.AppConfigSelectorUseCase
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.GeneralFeatureConfig
import taxi.tap30.passenger.domain.entity.SuperAppActivityWidget

internal fun createBottomNavigationState(appConfigSelectorUseCase: AppConfigSelectorUseCase): BottomNavigationViewModel.State {
    // Floating navigation needs both the config flag and FeatureToggle. A null config value falls
    // back to GeneralFeatureConfig.on; for example, config true with the toggle off gives false.
    val isFloatingBottomNavigationEnabled = (appConfigSelectorUseCase {
        it.floatingBottomNavigation.enable
    } ?: GeneralFeatureConfig.on.enable) && FeatureToggle.FloatingBottomNavigation.enabled
    return BottomNavigationViewModel.State(
        bottomNavigationItems = getDefaultBottomNavigationItems(
            appConfigSelectorUseCase {
                it.superAppActivityWidget.enable
            } ?: SuperAppActivityWidget.default.enable,
            isFloatingBottomNavigationEnabled,
            appConfigSelectorUseCase {
                // A missing oneProfile value becomes false through orFalse.
                it.oneProfile.enable
            }.orFalse()
        ),
        isFloatingBottomNavigationEnabled = isFloatingBottomNavigationEnabled,
    )
}
