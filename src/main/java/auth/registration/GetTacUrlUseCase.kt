package auth.registration

import app.auth.AuthRepository

class GetTacUrlUseCase(
    private val registrationRepository: AuthRepository
) {

    /**
     * Synchronous; the URL comes straight from the repository.
     */
    fun execute(): String = registrationRepository.getTacUrl()

}
