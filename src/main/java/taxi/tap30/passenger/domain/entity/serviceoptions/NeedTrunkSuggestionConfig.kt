/*
 * Holds the content of a popup that suggests using the trunk: the places it applies to, an image,
 * a title, a description and the texts of its accept and reject buttons.
 */
package taxi.tap30.passenger.domain.entity.serviceoptions

data class NeedTrunkSuggestionConfig(
    val placesToSuggest: List<String>,
    val imageUrl: String,
    val title: String,
    val description: String,
    val acceptButtonText: String,
    val rejectButtonText: String,
) {
    companion object {
        /**
         * Sample with no places to suggest and an empty image URL, so only the texts are filled.
         */
        val mock = NeedTrunkSuggestionConfig(
            placesToSuggest = emptyList(),
            imageUrl = "",
            title = "به صندوق عقب خودرو نیاز دارید؟",
            description = "۱۰,۰۰۰ تومان بابت استفاده از صندوق عقب خودرو،  به هزینه سفرتان اضافه‌ می‌شود.",
            acceptButtonText = "بله، نیاز دارم",
            rejectButtonText = "خیر، نیاز ندارم",
        )
    }
}
