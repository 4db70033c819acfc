/*
 * Holds the link for the optional-update menu row in view state. Watching starts at construction
 * and updates the link each time the app config flow emits.
 */
package app.profile

import app.config8.AppConfigRepository
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel

class MenuUpdateItemViewModel(
    private val appConfigDataStore: AppConfigRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<MenuUpdateItemViewModel.State>(State(), coroutineDispatcherProvider) {

    init {
        observeUpdateRowVisibilityStatus()
    }

    fun observeUpdateRowVisibilityStatus() {
        launch {
            appConfigDataStore.appConfigFlow().collectSafely {
                applyState {
                    // updateLink gets the config's URL only while the optional update is enabled;
                    // a disabled entry sets it back to null.
                    copy(
                        updateLink = it.menuOptionalUpdate
                            .takeIf { it.enable }
                            ?.url
                    )
                }
            }
        }
    }

    data class State(
        val updateLink: String? = null
    )
}
