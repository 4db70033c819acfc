/*
 * Records a hint id as seen by passing it straight to HintsDataStore.
 */
package app.ride.payment

import hint.MarkHintAsSeen
import hintstore.HintsDataStore

class MarkHintAsSeenUseCase(
    private val hintsDataStore: HintsDataStore
) : MarkHintAsSeen {

    override suspend fun execute(hintId: String) {
        hintsDataStore.markHintAsSeen(hintId)
    }
}
