/*
 * Sends a tac approval to the API, and separately relays the last id passed to changeTacStatus
 * through a state flow that starts as null.
 */
package app.splash3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import taxi.tap30.passenger.feature.splash.ApproveTacRequestDto

class TacRepository2(
    private val api: TacApi
) : TacRepository {

    private val tacStatus = MutableStateFlow<Int?>(null)

    override suspend fun acceptTac(tacId: Int) {
        api.approveTac(ApproveTacRequestDto(tacId))
    }

    override fun changeTacStatus(tacId: Int) {
        // A StateFlow drops an assignment equal to its current value, so repeating the same id
        // emits nothing new.
        tacStatus.update { tacId }
    }

    override fun tacStatusChanges(): Flow<Int> {
        // Collectors see nothing until the first change.
        return tacStatus.filterNotNull()
    }
}
