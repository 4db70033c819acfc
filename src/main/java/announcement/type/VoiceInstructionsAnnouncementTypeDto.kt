/*
 * Enum read from and written to JSON, each constant using its @SerialName string as wire value.
 */
package announcement.type

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VoiceInstructionsAnnouncementTypeDto {
    @SerialName("announcement")
    Announcement,

    @SerialName("altAnnouncement")
    AltAnnouncement,

    @SerialName("unavailable")
    Unavailable,
}
