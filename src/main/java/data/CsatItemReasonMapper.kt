/*
 * Copies a reason DTO field by field into a CsatItemReason.
 */
package data

import app.csat.CsatItemReason

fun CsatItemReasonDto.toCsatItemReason() = CsatItemReason(
    id = id,
    text = text,
    hasExtraDescription = hasExtraDescription
)
