/*
 * Text paragraph paired with an icon URL; both fields are non-null.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

@Keep
data class Paragraph(
    val text: String,
    val iconUrl: String
)
