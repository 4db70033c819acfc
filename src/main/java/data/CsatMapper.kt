/*
 * Builds the form from a DTO plus the caller's trip id, mapping items in order.
 */
package data

import app.csat.Csat as CsatForm

fun CsatDto.toCsat(tripId: String) = CsatForm(
    tripId = tripId,
    title = title,
    items = items.map(CsatItemDto::toCsatItem)
)
