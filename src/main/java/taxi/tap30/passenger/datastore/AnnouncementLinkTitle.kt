/*
 * Pairs a language with text for it, serializable so it can be carried inside AnnouncementLinkDto.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AnnouncementLinkTitle(val language: String, val text: String) : Serializable
