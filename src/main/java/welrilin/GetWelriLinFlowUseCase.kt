package welrilin

import app.location8.WelriLinSource
import location3.Location
import kotlinx.coroutines.flow.StateFlow as y0_2

class GetWelriLinFlowUseCase constructor(
    private val welriLinRepository: WelriLinSource
) {
    /**
     * Returns the source's flow unchanged, with no filtering or mapping.
     */
    fun execute(): y0_2<Location?> {
        return welriLinRepository.getLocationFlow()
    }

}
