/*
 * Adapts HintsStore to SuspendArgAction, so that each execute call marks the given hint key as
 * seen.
 */
package app.payment.usecase2

import coroutine.SuspendArgAction
import datastore.HintsStore
import taxi.tap30.api.HintKey

class MarkHintAsSeenUseCaseImpl(
    private val hintsDataStore: HintsStore,
) : SuspendArgAction<HintKey> {

    override suspend fun execute(arg: HintKey) {
        hintsDataStore.markHintAsSeen(arg)

    }
}
