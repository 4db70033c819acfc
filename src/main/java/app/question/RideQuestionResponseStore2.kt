/*
 * Keeps the latest RideQuestionResponse in memory as a StateFlow that starts at null. Updates
 * replace the value, and readers see it nullable or with nulls skipped.
 */
package app.question

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

class RideQuestionResponseStore2 : RideQuestionResponseStore {
    private val state = MutableStateFlow<RideQuestionResponse?>(null)
    override val sentResponse: StateFlow<RideQuestionResponse?>
        get() = state


    /**
     * Clearing does not restore null. It stores a response of false, ride id "1" and
     * FINDING_DRIVER, which isResponseSend collectors receive.
     */
    override fun clear() {
        this.state.value=RideQuestionResponse(false, RideId("1"), RideStatus.FINDING_DRIVER)
    }

    override fun isResponseSend(): Flow<RideQuestionResponse> {
        return state.filterNotNull()
    }

    override fun updateResponse(value: RideQuestionResponse) {
        this.state.value=value
    }

}
