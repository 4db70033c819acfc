package math2

import app.flags.LatLng

/**
 * Finds "lat,lng" pairs written as decimal numbers in free text, such as geo: or
 * google.navigation: URIs.
 */
object LatLngExtractor {
    private val latLngPattern = Regex("""(-?\d+(?:\.\d+)?)\s*,\s*(-?\d+(?:\.\d+)?)""")

    /**
     * The last pair in the text, or null when there is none. In "geo:0,0?q=35.7,51.4" the pair
     * after q is the one returned. Like DeepLinkParser.parseLatLng, no range check is applied.
     */
    fun extractLastLatLngFromText(text: String): LatLng? =
        latLngPattern.findAll(text)
            .mapNotNull { match ->
                val latitude = match.groupValues[1].toDoubleOrNull()
                val longitude = match.groupValues[2].toDoubleOrNull()
                if (latitude != null && longitude != null) {
                    LatLng(latitude, longitude)
                } else {
                    null
                }
            }
            .lastOrNull()
}
