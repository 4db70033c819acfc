/*
 * A reason's text and code, plus confirmation info that defaults to null.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

data class CancellationReason(
    val text: String,
    val code: String,
    val confirmationInfo: CancellationReasonConfirmationInfo? = null
) : Serializable
