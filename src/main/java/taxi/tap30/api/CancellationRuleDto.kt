/*
 * Describes one cancellation rule, identified by key and subKey, with a title, a text and a
 * reference button object that is not nullable.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CancellationRuleDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("subKey")
    val subKey: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("referenceButton")
    val referenceButton: CancellationRuleReferenceButtonDto
)
