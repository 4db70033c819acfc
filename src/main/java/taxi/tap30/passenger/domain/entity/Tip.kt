/*
 * Serializable tip record; amount is nullable while status is required.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Tip(
    val amount: Int?,
    val status: TipStatus
) : Serializable
