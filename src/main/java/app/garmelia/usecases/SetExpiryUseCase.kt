package app.garmelia.usecases

import app.daldelio.GarmeLiaRepository

class SetExpiryUseCase(private val repository: GarmeLiaRepository) : SaveCredentialsUseCase {
    override fun execute(phone: String?, message: String?) {
        // Argument order matters: phone goes first and message second.
        repository.setExpiry(phone, message)
    }
}
