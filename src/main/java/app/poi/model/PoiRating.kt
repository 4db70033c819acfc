/*
 * Rating summary with a float score and separate review and rating counts.
 */
package app.poi.model

data class PoiRating(
    val score: Float,
    val reviewCount: Int,
    val ratingCount: Int,
)

{
    companion object {
        val mock = PoiRating(0f, 0, 0)
    }

}
