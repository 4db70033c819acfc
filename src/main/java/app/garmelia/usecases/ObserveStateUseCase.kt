package app.garmelia.usecases

import app.autoopen.GarmeLia
import kotlinx.coroutines.flow.StateFlow

/**
 * A use case exposing the current proposal, null when there is none.
 */
interface ObserveStateUseCase {
    suspend fun execute(): StateFlow<GarmeLia?>
}
