package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Java serialization requires every field, including type, to be serializable too.
 */
@Keep
data class ValdeNexQuestion(val key: String, val type: ValdeNexQuestionType) : Serializable
