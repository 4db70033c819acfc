/*
 * Pairs a typed link title with a URL string.
 */
package taxi.tap30.passenger.data

import androidx.annotation.Keep
import taxi.tap30.passenger.datastore.AnnouncementLinkTitle

@Keep
data class AnnouncementLink (
    val title: AnnouncementLinkTitle,
    val url: String
)
