/*
 * Carries the user's prompts, read from the userPrompts JSON key.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName

data class SuperAppUserDto(@SerializedName("userPrompts") val userPrompts: UserPromptsDto)
