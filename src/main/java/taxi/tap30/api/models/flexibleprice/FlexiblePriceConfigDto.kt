/*
 * Gson-mapped flexible-price settings; the tooltip flag and text are nullable, so either may be
 * absent.
 */
package taxi.tap30.api.models.flexibleprice

import com.google.gson.annotations.SerializedName

data class FlexiblePriceConfigDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("shouldShowTooltip") val shouldShowTooltip: Boolean?,
    @SerializedName("tooltipText") val tooltipText: String?
)
