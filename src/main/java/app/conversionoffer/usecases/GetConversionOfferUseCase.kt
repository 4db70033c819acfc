package app.conversionoffer.usecases

import app.autoopen.ConversionOffer
import app.findingdriver.ConversionOfferRepository
import kotlinx.coroutines.flow.StateFlow

class GetConversionOfferUseCase(private val repository: ConversionOfferRepository) : ObserveStateUseCase {
    /**
     * Exposes the repository's ConversionOffer flow directly, with no transformation applied.
     */
    override suspend fun execute(): StateFlow<ConversionOffer?> = repository.getConversionOffer()

}
