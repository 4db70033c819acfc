/*
 * Tag values naming which payload a FaqCategoryTypeDto entry carries.
 */
package taxi.tap30.api

enum class FaqTypeDto {
    QUESTION,
    SUBCATEGORY
}
