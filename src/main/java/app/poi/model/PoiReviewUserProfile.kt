/*
 * Reviewer profile holding a name and an optional, nullable image URL.
 */
package app.poi.model

data class PoiReviewUserProfile(
    val name: String,
    val imageUrl: String?,
){
    companion object {
        val mock = PoiReviewUserProfile("", null)
    }
}
