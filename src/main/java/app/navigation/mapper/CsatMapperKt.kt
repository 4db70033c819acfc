/*
 * Builds a Csat form from the response. The caller supplies tripId, and each item goes through
 * toCsatItem.
 */
package app.navigation.mapper

import app.csat.Csat as CsatForm
import fendavio.v1.RouteResponse

internal fun RouteResponse.Csat.toCsat(tripId: String): CsatForm {
    return CsatForm(
        tripId = tripId,
        title = title,
        items = items.map { it.toCsatItem() }
    )
}
