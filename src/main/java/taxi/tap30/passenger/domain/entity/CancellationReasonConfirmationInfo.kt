/*
 * Confirmation title and text, with textArgs kept as a separate list of strings.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

data class CancellationReasonConfirmationInfo(
    val title: String,
    val text: String,
    val textArgs: List<String>,
) : Serializable
