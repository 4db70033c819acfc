package app.garmelia.usecases

import app.autoopen.GarmeLia

/**
 * A use case replacing the current proposal; null clears it.
 */
interface UpdateStateUseCase {
    fun execute(garmeLia: GarmeLia?)
}
