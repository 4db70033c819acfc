package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * user prompts dto
 */
data class UserPromptsDto(@SerializedName("prompts") val prompts: List<PromptDto>)
