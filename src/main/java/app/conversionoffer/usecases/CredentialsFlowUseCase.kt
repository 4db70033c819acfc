package app.conversionoffer.usecases

import kotlinx.coroutines.flow.StateFlow

/**
 * A use case exposing a pair of strings, null until one is set.
 */
interface CredentialsFlowUseCase {
    suspend fun execute(): StateFlow<Pair<String, String>?>
}
