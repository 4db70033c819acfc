/*
 * Immutable point-of-interest record holding contact details, an optional website and rating, and
 * feedback questions.
 */
package app.poi.model

data class Poi(
    val poiUid: String,
    val name: String,
    val category: String,
    val phoneNumbers: List<String>,
    val openingHours: String,
    val website: String?,
    val rating: PoiRating?,
    val feedbackQuestions: List<PoiFeedbackQuestion>
){
    companion object {
        /**
         * Same field values as mock, so the two compare equal.
         */
        val empty = Poi("", "", "", emptyList(), "", null, null, emptyList())
        val mock = Poi("", "", "", emptyList(), "", null, null, emptyList())
    }
}
