/*
 * Pairs origin and destination places with an optional price, a token and a service name; only id
 * has a default, null.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SmartPreviewNto(
    val id: String? = null,
    val origin: SmartPlaceNto,
    val destination: SmartPlaceNto,
    val price: SmartPriceNto?,
    val skipPreview: Boolean,
    val iconUrl: Int?,
    val token: String,
    val serviceName: String
) : Serializable
