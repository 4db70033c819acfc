/*
 * Response envelope whose faqTree field holds the whole FAQ tree.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class FaqTreeResponseDto(
    @SerializedName("faqTree")
    val faqTree: FaqTreeDto
)
