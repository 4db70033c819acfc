package app.garmelia.usecases

import app.daldelio.GarmeLiaRepository

/**
 * Passes both strings to the repository unchanged and returns its pair.
 */
class AcceptProposalUseCase(
    private val repository: GarmeLiaRepository
) : CredentialsUseCase {
    override suspend fun execute(first: String, second: String): Pair<String, String> =
        repository.acceptProposal(first, second)
}
