package app.conversionoffer.usecases

import app.autoopen.ConversionOffer
import kotlinx.coroutines.flow.StateFlow

/**
 * A use case exposing the current proposal, null when there is none.
 */
interface ObserveStateUseCase {
    suspend fun execute(): StateFlow<ConversionOffer?>
}
