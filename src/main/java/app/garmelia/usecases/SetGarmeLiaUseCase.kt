package app.garmelia.usecases

import app.autoopen.GarmeLia
import app.daldelio.GarmeLiaRepository

class SetGarmeLiaUseCase(private val repository: GarmeLiaRepository) : UpdateStateUseCase {
    /**
     * The expression body returns whatever the repository's setter returns.
     */
    override fun execute(garmeLia: GarmeLia?) = repository.setGarmeLia(garmeLia)

}
