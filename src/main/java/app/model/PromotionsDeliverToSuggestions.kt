/*
 * Holds the delivery-address choices offered with promotions and the id of the selected one,
 * resolving that id to a suggestion on each read. A fixed sample set is provided whose selected id
 * matches its current-location entry.
 */
package app.model

import taxi.tap30.SmartLocationIcon
import taxi.tap30.passenger.domain.entity.Coordinates

data class PromotionsDeliverToSuggestions(
    val selectedSuggestionId: String,
    val suggestions: List<DeliverToSuggestion>,
) {
    /**
     * Looked up on every access, so it is null when no suggestion has the selected id; if ids
     * repeat, the first match in list order wins.
     */
    val selectedSuggestion: DeliverToSuggestion?
        get() = suggestions.firstOrNull { it.id == selectedSuggestionId }

    companion object {
        /**
         * In this sample the selected id equals the first entry's id, so selectedSuggestion
         * returns the current-location entry; only the favorite entries carry a smart icon id.
         */
        val mock = PromotionsDeliverToSuggestions(
            selectedSuggestionId = "DEFAULT_DELIVER_TO_SUGGESTION_ID",
            suggestions = listOf(
                DeliverToSuggestion(
                    id = "DEFAULT_DELIVER_TO_SUGGESTION_ID",
                    title = "موقعیت فعلی",
                    shortAddress = "سعادت آباد، باغستان یکم",
                    location = Coordinates(35.7861, 51.3756),
                    type = DeliverToType.CURRENT_LOCATION,
                    iconId = null,
                ),
                DeliverToSuggestion(
                    id = "1",
                    title = "خانه",
                    shortAddress = "میدان نامجو، خیابان شیخ صفی",
                    location = Coordinates(35.07089, 51.0444),
                    type = DeliverToType.FAVORITE,
                    iconId = SmartLocationIcon.HOME.id,
                ),
                DeliverToSuggestion(
                    id = "2",
                    title = "محل کار",
                    shortAddress = "سعادت آباد، بلوار بهزاد، باغستان یکم",
                    location = Coordinates(35.7866, 51.3762),
                    type = DeliverToType.FAVORITE,
                    iconId = SmartLocationIcon.WORK.id,
                ),
            ),
        )
    }
}
