/*
 * Passes both strings to the repository's acceptProposal and returns its pair unchanged.
 */
package app.conversionoffer.usecases

import app.findingdriver.ConversionOfferRepository

class AcceptProposalUseCase(
    private val repository: ConversionOfferRepository
) : CredentialsUseCase {
    override suspend fun execute(first: String, second: String): Pair<String, String> =
        repository.acceptProposal(first, second)
}
