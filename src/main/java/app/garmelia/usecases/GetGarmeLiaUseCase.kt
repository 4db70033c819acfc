package app.garmelia.usecases

import app.autoopen.GarmeLia
import app.daldelio.GarmeLiaRepository
import kotlinx.coroutines.flow.StateFlow

class GetGarmeLiaUseCase(private val repository: GarmeLiaRepository) : ObserveStateUseCase {
    /**
     * Exposes the repository's GarmeLia flow directly, with no transformation applied.
     */
    override suspend fun execute(): StateFlow<GarmeLia?> = repository.getGarmeLia()

}
