package app.garmelia.usecases

import app.daldelio.GarmeLiaRepository
import kotlinx.coroutines.flow.StateFlow

class GetExpiryUseCase(private val repository: GarmeLiaRepository) : CredentialsFlowUseCase {
    /**
     * Returns the repository's flow directly, with no mapping or filtering here.
     */
    override suspend fun execute(): StateFlow<Pair<String, String>?> = repository.expiry

}
