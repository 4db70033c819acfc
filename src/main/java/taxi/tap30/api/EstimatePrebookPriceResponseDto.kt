/*
 * Wraps an EstimatedPriceDto under the JSON key estimatedPrice.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class EstimatePrebookPriceResponseDto(@SerializedName("estimatedPrice") val estimatedPrice: EstimatedPriceDto)
