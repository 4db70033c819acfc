package app.conversionoffer.usecases

/**
 * A use case storing a pair of strings.
 */
interface SaveCredentialsUseCase {
    fun execute(phone: String?, message: String?)
}
