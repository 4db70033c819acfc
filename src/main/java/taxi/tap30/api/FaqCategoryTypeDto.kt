/*
 * Wraps each category entry with a type tag: each subclass fixes type to QUESTION or SUBCATEGORY
 * and carries the matching payload under the JSON key payload.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

sealed class FaqCategoryTypeDto(@SerializedName("type")val type:FaqTypeDto) {
    data class FaqCategoryTypeQuestionDto(@SerializedName("payload")val payload: FaqCategoryItemDto.FaqQuestionDto):FaqCategoryTypeDto(
        FaqTypeDto.QUESTION
    )
    data class FaqCategoryTypeSubCategoryDto(@SerializedName("payload")val payload: FaqCategoryItemDto.FaqSubCategoryDto):FaqCategoryTypeDto(
        FaqTypeDto.SUBCATEGORY
    )
}
