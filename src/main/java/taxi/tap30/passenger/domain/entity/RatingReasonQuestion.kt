/*
 * Links a question key to its type; @Keep stops code shrinking from removing it.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RatingReasonQuestion(val key: String, val type: RatingReasonQuestionType) : Serializable
