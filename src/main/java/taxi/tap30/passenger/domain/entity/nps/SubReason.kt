/*
 * One option under a SubReasons question, with its key and text.
 */
package taxi.tap30.passenger.domain.entity.nps

import java.io.Serializable

data class SubReason(
    val key: String,
    val text: String,
) : Serializable
