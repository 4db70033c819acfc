/*
 * Forwards the nullable phone and message to the repository's setExpiry without checking them.
 */
package app.conversionoffer.usecases

import app.findingdriver.ConversionOfferRepository

class SetExpiryUseCase(private val repository: ConversionOfferRepository) : SaveCredentialsUseCase {
    override fun execute(phone: String?, message: String?) {
        repository.setExpiry(phone, message)
    }
}
