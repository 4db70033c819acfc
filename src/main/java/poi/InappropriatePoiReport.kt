/*
 * Carries a report that a point of interest is inappropriate, with a free-text description.
 */
package poi

data class InappropriatePoiReport(
    val poiUid: String,
    val description: String
)
