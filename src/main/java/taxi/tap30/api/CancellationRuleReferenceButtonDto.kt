/*
 * Holds the label text of a cancellation rule's reference button.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CancellationRuleReferenceButtonDto(
    @SerializedName("text")
    val text: String
)
