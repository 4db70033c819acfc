/*
 * Cancellation details: a required notice and ride id, an optional key and subKey, and an appeal
 * flag.
 */
package taxi.tap30.passenger.domain.util.deeplink

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CancellationArgs(
    val notice: CancellationNoticeArgs,
    val key: String?,
    val subKey: String?,
    val rideId: String,
    val canAppeal: Boolean
) : Serializable
