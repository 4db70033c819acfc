/*
 * Builds the survey model from the trip id the caller supplies and converts every item.
 */
package navigation.mapping

import navigation.csat.Csat
import fendavio.v1.RouteResponse

fun RouteResponse.Csat.toCsat(tripId: String): Csat {
    return Csat(
        tripId = tripId,
        title = title,
        items = items.map { it.toCsatItem() },
    )
}
