/*
 * Gson model of a prompt with title, description, raw-string view mode, optional art, actions and
 * close settings held in ClosePromptDto.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName

data class PromptDto(
        @SerializedName("title") val title: String,
        @SerializedName("closePrompt") val closePrompt: ClosePromptDto,
        @SerializedName("viewMode") val viewMode: String,
        @SerializedName("art") val art: ArtDto?,
        @SerializedName("actions") val actions: ActionsDto,
        @SerializedName("description") val description: String,
)
