package app.home

import kotlinx.coroutines.CoroutineScope
import repository.ActiveOrderRepository

class SuperAppActivityWidgetPoller(
    private val repository: ActiveOrderRepository,
    private val superAppActivityWidgetAppConfig: GetSuperAppActivityWidgetUseCase
) {

    /**
     * The interval is read once here, so config changes take effect only on the next start call.
     */
    fun start(scope: CoroutineScope) {
        // Falls back to a one-minute interval when the config has no polling settings
        repository.startPolling(
            scope,
            superAppActivityWidgetAppConfig().polling?.intervalMillis ?: 60_000L
        )
    }

    fun stop() {
        repository.stopPolling()
    }
}
