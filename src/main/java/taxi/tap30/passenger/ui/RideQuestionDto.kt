/*
 * Gson-mapped ride question with a title and positive and negative button texts, an optional
 * PositiveAction follow-up, and a description that defaults to null.
 */
package taxi.tap30.passenger.ui

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep data class RideQuestionDto(
  @SerializedName("title") val title: String,
  @SerializedName("positiveText") val positiveText: String,
  @SerializedName("negativeText") val negativeText: String,
  @SerializedName("positiveAction") val positiveAction: PositiveAction?,
  @SerializedName("description") val description: String? = null,
)
