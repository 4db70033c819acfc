/*
 * Holds one answer as a key and a value, and is Java-Serializable.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RateReasonQuestionAnswer(val key: String, val value: String) : Serializable
