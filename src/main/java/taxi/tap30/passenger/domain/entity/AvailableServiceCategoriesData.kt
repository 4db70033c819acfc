/*
 * Wraps the available service categories as a plain list of strings.
 */
package taxi.tap30.passenger.domain.entity

data class AvailableServiceCategoriesData(
    val availableServiceCategories: List<String>,
)
