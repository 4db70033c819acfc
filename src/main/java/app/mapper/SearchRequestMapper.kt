/*
 * Builds the mivivan SearchRequest from the app's request, sending an empty query when query is
 * null and keeping a null location null.
 */
package app.mapper

import app.search2.SearchRequest as SearchRequest2
import mivivan.v1.SearchRequest

fun SearchRequest2.toSearchRequest() =
    SearchRequest(
        query ?: "",
        location?.toSearchRequestLocation()
    )
