/*
 * Checks once, when the view model is created, whether there is a current core service. If there
 * is none, it emits a one-shot navigation event for the screen.
 */
package app.inride

import coreservice.GetCurrentCoreServiceUseCase
import kotlinx.coroutines.launch
import navigation.InRideNavigation
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.basevm.BaseViewModel

internal class InRideDestinationViewModel(
    private val getCurrentCoreService: GetCurrentCoreServiceUseCase
) : BaseViewModel() {

    private val _singleEventFlow = MutableSingleEventFlow<InRideNavigation>()
    val navigateProvider = _singleEventFlow.asSingleEventFlow()

    init {
        // Runs from init, so the check happens once per view model instance and is not repeated.
        observeOnCoreServices()
    }

    // Emits a navigation event when there is no current core service
    private fun observeOnCoreServices() {
        launch {
            val coreService = getCurrentCoreService()
            if (coreService == null) {
                _singleEventFlow.tryEmit(InRideNavigation.NoCoreService)
            }
        }
    }
}
