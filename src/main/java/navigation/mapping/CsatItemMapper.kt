/*
 * Copies one survey item field by field and converts each of its reasons with toCsatItemReason.
 */
package navigation.mapping

import navigation.csat.CsatItem
import fendavio.v1.RouteResponse

fun RouteResponse.Csat.Item.toCsatItem(): CsatItem {
    return CsatItem(
        id = id,
        title = title,
        text = text,
        icon = icon,
        reasons = reasons.map { it.toCsatItemReason() },
    )
}
