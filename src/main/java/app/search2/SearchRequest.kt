/*
 * Search query with an optional location; mock leaves both null.
 */
package app.search2

import app.flags.LatLng as LatLng2

data class SearchRequest(val query: String?, val location: LatLng2?) {
    companion object {
        val mock = SearchRequest(null, null)
    }
}
