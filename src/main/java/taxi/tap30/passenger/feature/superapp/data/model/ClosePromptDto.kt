/*
 * Gson model of a prompt's close settings: a blocker flag plus an optional call action.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName

data class ClosePromptDto(
    @SerializedName("blocker") val blocker: Boolean,
    @SerializedName("callAction") val callAction: CallActionDto? = null
)
