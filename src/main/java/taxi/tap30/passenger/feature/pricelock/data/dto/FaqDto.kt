/*
 * Holds one question and its answer, each bound by Gson to its same-named JSON key.
 */
package taxi.tap30.passenger.feature.pricelock.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FaqDto(@SerializedName("question") val question: String, @SerializedName("answer") val answer: String)
