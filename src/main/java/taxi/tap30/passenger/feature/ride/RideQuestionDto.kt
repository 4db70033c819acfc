/*
 * Gson model for a yes/no ride question: a title, labels for both answers, an optional action for
 * the positive answer and an optional description.
 */
package taxi.tap30.passenger.feature.ride

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import ridequestion.RideQuestionAction

@Keep
data class RideQuestionDto(
    @SerializedName("title") val title: String,
    @SerializedName("positiveText") val positiveText: String,
    @SerializedName("negativeText") val negativeText: String,
    @SerializedName("positiveAction") val positiveAction: RideQuestionAction?,
    @SerializedName("description") val description: String? = null,
)
