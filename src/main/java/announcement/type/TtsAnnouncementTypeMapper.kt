/*
 * Maps each internal announcement type onto the same-named navigation announcement type.
 */
package announcement.type

import app.navigation13.AnnouncementType as TtsVoiceAnnouncementType

internal fun AnnouncementType.toTtsVoiceAnnouncementType(): TtsVoiceAnnouncementType {
    // With no else branch, any new case must be mapped here to compile.
    return when (this) {
        AnnouncementType.Announcement -> TtsVoiceAnnouncementType.Announcement
        AnnouncementType.AltAnnouncement -> TtsVoiceAnnouncementType.AltAnnouncement
        AnnouncementType.Unavailable -> TtsVoiceAnnouncementType.Unavailable
    }
}
