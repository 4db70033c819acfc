package welrilin

import app.location8.WelriLinSource
import location3.WelriLinRequest
import location3.Location

class GetWelriLinUseCase constructor(
    private val welriLinRepository: WelriLinSource
) {
    /**
     * Delegates to the source and returns its Result unchanged, failures included.
     */
    suspend fun execute(request: WelriLinRequest): Result<Location> {

        return welriLinRepository.getWelriLin(request)
    }
}
