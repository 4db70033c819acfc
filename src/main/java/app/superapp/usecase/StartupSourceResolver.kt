/*
 * Decides whether the super app starts from the saved service grid or from fresh data, and stores
 * that choice on the startup coordinator so later calls reuse it.
 */
package app.superapp.usecase

import app.config4.GetAppConfigUseCase
import app.state3.SourceProvider
import app.state3.StartupCoordinator
import app.state3.StartupSource
import superapp.init.SuperAppInitRepository

internal class StartupSourceResolver(
    private val superAppInitRepository: SuperAppInitRepository,
    private val appConfigUseCase: GetAppConfigUseCase,
    private val startupInitRepository: StartupCoordinator,
) : SourceProvider {
    override fun execute(): StartupSource {
        val restoredSource = startupInitRepository.superAppStartupSource
        // A source already stored on the coordinator is returned as is, without checking the
        // config again or showing the grid again.
        return restoredSource ?: run {
            val isConfigDataFresh = appConfigUseCase.execute().value != null
            val savedData = superAppInitRepository.savedServiceGrid
            // Saved data is chosen only when the app config has a value and a saved grid exists;
            // for example, a present config with no saved grid gives FreshData.
            val startupSource = if (isConfigDataFresh && savedData != null) {
                StartupSource.SavedData
            } else {
                StartupSource.FreshData
            }

            // this will show the saved service grid
            if (savedData != null && startupSource == StartupSource.SavedData) {
                superAppInitRepository.showServiceGrid(savedData)
            }
            // Storing the result makes the next call take the early return above.
            startupInitRepository.superAppStartupSource = startupSource
            return startupSource
        }
    }
}
