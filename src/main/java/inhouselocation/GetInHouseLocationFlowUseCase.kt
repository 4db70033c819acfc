package inhouselocation

import app.location8.InHouseLocationSource
import location3.Location
import kotlinx.coroutines.flow.StateFlow as y0_2

class GetInHouseLocationFlowUseCase constructor(
    private val inHouseLocationRepository: InHouseLocationSource
) {
    /**
     * Returns the source's flow unchanged, with no filtering or mapping.
     */
    fun execute(): y0_2<Location?> {
        return inHouseLocationRepository.getLocationFlow()
    }

}
