/*
 * Describes one auto-charge amount option; isSelected and isPreferred are nullable, so a missing
 * flag reads as null rather than false.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class BazaarPayTierDto(
    @SerializedName("value")
    val value: Int,
    @SerializedName("isSelected")
    val isSelected: Boolean?,
    @SerializedName("isPreferred")
    val isPreferred: Boolean?
)
