package app.conversionoffer.usecases

import app.autoopen.ConversionOffer
import app.findingdriver.ConversionOfferRepository

class SetConversionOfferUseCase(private val repository: ConversionOfferRepository) : UpdateStateUseCase {
    /**
     * The expression body returns whatever the repository's setter returns.
     */
    override fun execute(garmeLia: ConversionOffer?) = repository.setConversionOffer(garmeLia)

}
