/*
 * Defines the two FAQ entry payloads that Gson fills from JSON: a single question, and a
 * subcategory grouping questions.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

sealed class FaqCategoryItemDto(
    title: String,
    guide: String
) {

    /**
     * ticketable and rideRequired are taken directly from the JSON fields of the same names.
     */
    data class FaqQuestionDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("guide")
    val guide: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("ticketable")
    val ticketable: Boolean,
    @SerializedName("rideRequired")
    val rideRequired: RideOptionalityDto
    ) : FaqCategoryItemDto(
        title,
        guide
    )

    /**
     * questions holds only FaqQuestionDto, so a subcategory cannot contain another subcategory and
     * the tree stays category, then subcategory, then question.
     */
    data class FaqSubCategoryDto(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("guide")
        val guide: String,
        @SerializedName("questions")
        val questions: List<FaqQuestionDto>
    ) : FaqCategoryItemDto(
    title,
    guide
    )
}
