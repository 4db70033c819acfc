/*
 * Collects menu notifications from the use case in a coroutine launched by the component and
 * prints each emitted value.
 */
package app.menu.notifications

import app.base.LifecycleComponent
import app.dispatch.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import menu.usecase.FetchMenuNotificationsUseCase

class MenuNotificationsObserverService(
    private val fetchMenuNotificationsUseCase: FetchMenuNotificationsUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : LifecycleComponent(coroutineDispatcherProvider) {

    /**
     * Creating the component immediately calls start(), so no separate start call is needed.
     */
    override fun create() = start()

    override fun onStart() {
        launch {
            // collectLatest cancels handling of an older value once a newer one arrives.
            fetchMenuNotificationsUseCase.execute().collectLatest { notifications ->
                println(notifications)
            }
        }
    }
}
