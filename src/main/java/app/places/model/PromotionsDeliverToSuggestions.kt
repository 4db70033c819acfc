/*
 * Pairs a list of delivery suggestions with the id of the chosen one and looks up the chosen entry
 * on demand. The companion holds a fixed sample of three entries, one current-location entry and
 * two favorites with home and work icon ids.
 */
package app.places.model

import taxi.tap30.SmartLocationIcon
import taxi.tap30.passenger.domain.entity.Coordinates

data class PromotionsDeliverToSuggestions(
    val selectedSuggestionId: String,
    val suggestions: List<DeliverToSuggestion>,
) {
    /**
     * Recomputed on every read: returns the first suggestion whose id equals selectedSuggestionId,
     * or null when none matches; with duplicate ids the earlier entry wins.
     */
    val selectedSuggestion: DeliverToSuggestion?
        get() = suggestions.firstOrNull { it.id == selectedSuggestionId }

    companion object {
        /**
         * The selected id equals the first entry's id, so selectedSuggestion here yields the
         * current-location entry, whose iconId is null while both favorites take theirs from
         * SmartLocationIcon.
         */
        val mock: PromotionsDeliverToSuggestions = PromotionsDeliverToSuggestions(
            selectedSuggestionId = "DEFAULT_DELIVER_TO_SUGGESTION_ID",
            suggestions = listOf(
                DeliverToSuggestion(
                    id = "DEFAULT_DELIVER_TO_SUGGESTION_ID",
                    title = "موقعیت فعلی",
                    shortAddress = "سعادت آباد، باغستان یکم",
                    location = Coordinates(
                        35.786100000000000,
                        51.375600000000000,
                    ),
                    type = LocationShortcutType.CURRENT_LOCATION,
                    iconId = null,
                ),
                DeliverToSuggestion(
                    id = "1",
                    title  = "خانه",
                    shortAddress = "میدان نامجو، خیابان شیخ صفی",
                    location = Coordinates(
                        35.070890000000000,
                        51.044400000000000,
                    ),
                    type = LocationShortcutType.FAVORITE,
                    iconId = SmartLocationIcon.HOME.id,
                ),
                DeliverToSuggestion(
                    id = "2",
                    title  = "محل کار",
                    shortAddress = "سعادت آباد، بلوار بهزاد، باغستان یکم",
                    location = Coordinates(
                        35.786600000000000,
                        51.376200000000000,
                    ),
                    type = LocationShortcutType.FAVORITE,
                    iconId = SmartLocationIcon.WORK.id,
                )
            ),
        )
    }
}
