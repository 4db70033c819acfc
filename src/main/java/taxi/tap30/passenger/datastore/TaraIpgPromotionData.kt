/*
 * Plain holder of image URL, text, title and theme strings, all of them non-null.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

@Keep
data class TaraIpgPromotionData(
    val imageUrl: String,
    val text: String,
    val title: String,
    val theme: String
)
