/*
 * Describes the trunk-use service option: an enable flag, a title, and an optional description and
 * suggestion popup.
 */
package taxi.tap30.passenger.domain.entity.serviceoptions

data class NeedTrunkConfig(
    val enable: Boolean,
    val title: String,
    val description: String?,
    val suggestionPopup: NeedTrunkSuggestionConfig?,
) {
    companion object {
        /**
         * Sample instance that is disabled and reuses NeedTrunkSuggestionConfig.mock as its popup.
         */
        val mock = NeedTrunkConfig(
            enable = false,
            title = "استفاده از صندوق عقب",
            description = "هزینه‌ استفاده: ۱۰,۰۰۰ تومان",
            suggestionPopup = NeedTrunkSuggestionConfig.mock,
        )
    }
}
