package config

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Records whether the senior-mode web screen is running: switched on when it opens and off when
 * it goes away for good.
 */
class SeniorModeService {
    private val active = MutableStateFlow(false)

    fun execute(enabled: Boolean) {
        active.value = enabled
    }
}
