/*
 * Map event that carries one delegating overlay, with its type argument left open.
 */
package taxi.tap30.passenger.domain.entity

import app.map.overlay2.DelegatingOverlay

data class AttachmentEvent(
    val attachment: DelegatingOverlay<*>
) : MapEvent()
