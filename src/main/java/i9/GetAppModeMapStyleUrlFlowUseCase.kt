/*
 * Combines the stored map style theme with the app mode into one flow that holds the theme's light
 * or dark value, or null while no theme is set. The combined flow emits only after both sources
 * have emitted, then again on every change from either.
 */
package i9

import appmode.AppMode
import app.settings.usecase.GetAppModeFlowUseCase
import kotlinx.coroutines.flow.combine

open class GetAppModeMapStyleUrlFlowUseCase(
    private val getMapStyleThemeFlowUseCase: GetMapStyleThemeFlowUseCase,
    private val getAppModeFlowUseCase: GetAppModeFlowUseCase
) {
    open fun execute() = combine(
        getMapStyleThemeFlowUseCase.execute(),
        getAppModeFlowUseCase.execute()
    ) { styleTheme, appMode ->
        styleTheme?.let {
            // Only AppMode.LIGHT selects light; any other mode value selects dark.
            if (appMode == AppMode.LIGHT) {
                styleTheme.light
            } else {
                styleTheme.dark
            }
        }
    }
}
