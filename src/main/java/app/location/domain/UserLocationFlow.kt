/*
 * Exposes a stream of possibly-null user locations by returning the wrapped use case's flow
 * unchanged.
 */
package app.location.domain

import kotlinx.coroutines.flow.Flow
import location3.Location
import app.location.denoise2.GetUserLocationFlowUseCase

class UserLocationFlow(
    private val getUserLocationFlowUseCase: GetUserLocationFlowUseCase
) {
    fun execute(): Flow<Location?> = getUserLocationFlowUseCase.execute()
}
