package app.conversionoffer.usecases

import app.autoopen.ConversionOffer

/**
 * A use case replacing the current proposal; null clears it.
 */
interface UpdateStateUseCase {
    fun execute(garmeLia: ConversionOffer?)
}
