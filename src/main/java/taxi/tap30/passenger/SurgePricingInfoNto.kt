/*
 * Serializable notice holding surge-pricing texts and an importance flag, plus an info link and a
 * ProbablePriceChangeNto that may each be null.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SurgePricingInfoNto(
    val title: String,
    val description: String,
    val isImportant: Boolean,
    val infoLink: String?,
    val dismissTitle: String,
    val probablePriceChangeNto: ProbablePriceChangeNto?
) : Serializable
