/*
 * Copies a response reason into CsatItemReason, with has_extra_description renamed to
 * hasExtraDescription and nothing else changed.
 */
package app.navigation.mapper

import app.csat.CsatItemReason
import fendavio.v1.RouteResponse

internal fun RouteResponse.Csat.Reason.toCsatItemReason(): CsatItemReason {
    return CsatItemReason(
        id = id,
        text = text,
        hasExtraDescription = has_extra_description,
    )
}
