/*
 * Copies one RouteResponse.Csat.Item into a CsatItem and converts each of its reasons with
 * toCsatItemReason.
 */
package app.navigation.mapper

import app.csat.CsatItem
import fendavio.v1.RouteResponse

internal fun RouteResponse.Csat.Item.toCsatItem(): CsatItem {
    return CsatItem(
        id = id,
        title = title,
        text = text,
        icon = icon,
        reasons = reasons.map { it.toCsatItemReason() }
    )
}
