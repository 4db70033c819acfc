/*
 * Converts an item DTO to a CsatItem, mapping each reason in order.
 */
package data

import app.csat.CsatItem

fun CsatItemDto.toCsatItem() = CsatItem(
    id = id,
    title = title,
    text = text,
    icon = icon,
    reasons = reasons.map { it.toCsatItemReason() }
)
