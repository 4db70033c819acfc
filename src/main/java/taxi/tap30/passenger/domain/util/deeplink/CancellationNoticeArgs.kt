/*
 * Notice text with a required title and description; either button title may be null.
 */
package taxi.tap30.passenger.domain.util.deeplink

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CancellationNoticeArgs(
    val title: String,
    val description: String,
    val primaryButtonTitle: String?,
    val secondaryButtonTitle: String?
) : Serializable
