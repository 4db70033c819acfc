/*
 * Exposes the repository's expiry state flow, which holds a string pair or null.
 */
package app.conversionoffer.usecases

import app.findingdriver.ConversionOfferRepository
import kotlinx.coroutines.flow.StateFlow

class GetExpiryUseCase(private val repository: ConversionOfferRepository) : CredentialsFlowUseCase {
    override suspend fun execute(): StateFlow<Pair<String, String>?> = repository.expiry

}
