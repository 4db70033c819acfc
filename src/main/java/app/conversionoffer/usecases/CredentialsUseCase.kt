package app.conversionoffer.usecases

/**
 * A use case taking two strings and answering with a pair of strings.
 */
interface CredentialsUseCase {
    suspend fun execute(first: String, second: String): Pair<String, String>
}
