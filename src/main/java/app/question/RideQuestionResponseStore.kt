package app.question

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Kotlin form of RideQuestionResponseStore.java: the last answer sent to a ride question.
 */
interface RideQuestionResponseStore {
    fun clear()

    /** Emits each answer as it is sent. */
    fun isResponseSend(): Flow<RideQuestionResponse>

    /** The last answer sent; null before any. */
    val sentResponse: StateFlow<RideQuestionResponse?>

    fun updateResponse(value: RideQuestionResponse)
}
