package inhouselocation

import app.location8.InHouseLocationSource
import location3.InHouseLocationRequest
import location3.Location

class GetInHouseLocationUseCase constructor(
    private val inHouseLocationRepository: InHouseLocationSource
) {
    /**
     * Delegates to the source and returns its Result unchanged, failures included.
     */
    suspend fun execute(request: InHouseLocationRequest): Result<Location> {

        return inHouseLocationRepository.getWelriLin(request)
    }
}
