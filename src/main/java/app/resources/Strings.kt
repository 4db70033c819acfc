package app.resources

import app.bellaza.R
import dev.icerock.moko.resources.StringResource

/**
 * The place-preview strings that BellazaStrings does not list (coordinates, rating and review
 * texts, the ETA row's fallbacks), one StringResource per R.string entry, as in BellazaStrings.
 */
object Strings {
    val bellaza_category_selection_hint: StringResource = StringResource(R.string.bellaza_category_selection_hint)
    val bellaza_coordinates: StringResource = StringResource(R.string.bellaza_coordinates)
    val bellaza_detail_rating_count: StringResource = StringResource(R.string.bellaza_detail_rating_count)
    val bellaza_detail_review_count: StringResource = StringResource(R.string.bellaza_detail_review_count)
    val bellaza_first_rating_prompt: StringResource = StringResource(R.string.bellaza_first_rating_prompt)
    val bellaza_no_reviews: StringResource = StringResource(R.string.bellaza_no_reviews)
    val bellaza_rating_and_review: StringResource = StringResource(R.string.bellaza_rating_and_review)
    val bellaza_review_count: StringResource = StringResource(R.string.bellaza_review_count)
    val bellaza_select_rating: StringResource = StringResource(R.string.bellaza_select_rating)
    val bellaza_stops_not_found: StringResource = StringResource(R.string.bellaza_stops_not_found)
}
