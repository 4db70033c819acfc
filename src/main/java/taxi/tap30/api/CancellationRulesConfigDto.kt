/*
 * Wraps the list of cancellation rules found under the JSON key "data".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CancellationRulesConfigDto(
    @SerializedName("data")
    val data: List<CancellationRuleDto>
)
