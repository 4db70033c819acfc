/*
 * Pairs a POI UID with a description text for reporting it.
 */
package crowdsourcing

data class InappropriatePoiReport(
    val poiUid: String,
    val description: String,
)
