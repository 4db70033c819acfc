/*
 * A FAQ category with its id, its title and a mixed list of subcategories and questions.
 */
package taxi.tap30.passenger.domain.entity

data class FaqCategory(val id: String, val title: String, val items: List<FaqCategoryItem>)
