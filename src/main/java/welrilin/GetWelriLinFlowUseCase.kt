package welrilin

import app.location8.WelriLinSource
import location3.Location
import w40.y0_2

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
