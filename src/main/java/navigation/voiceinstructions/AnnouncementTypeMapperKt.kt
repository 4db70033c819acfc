/*
 * Converts the response's announcement-type enum into the app's AnnouncementType, folding both the
 * spec-style constants and the short camel-case ones into three app values.
 */
package navigation.voiceinstructions

import announcement.type.AnnouncementType
import fendavio.v1.GetBatchVoiceInstructionsLinkResponse

fun GetBatchVoiceInstructionsLinkResponse.AnnouncementType.toVoiceInstructionsAnnouncementType(): AnnouncementType {
    return when (this) {
        // The unspecified constant ends in Unavailable, as do both explicit unavailable constants,
        // so a type the response leaves unset reads the same as one marked unavailable.
        GetBatchVoiceInstructionsLinkResponse.AnnouncementType.ANNOUNCEMENT_TYPE_ENUM_UNSPECIFIED -> AnnouncementType.Unavailable
        GetBatchVoiceInstructionsLinkResponse.AnnouncementType.unavailable -> AnnouncementType.Unavailable
        GetBatchVoiceInstructionsLinkResponse.AnnouncementType.announcement -> AnnouncementType.Announcement
        GetBatchVoiceInstructionsLinkResponse.AnnouncementType.altAnnouncement -> AnnouncementType.AltAnnouncement
        GetBatchVoiceInstructionsLinkResponse.AnnouncementType.ANNOUNCEMENT_TYPE_ENUM_ANNOUNCEMENT -> AnnouncementType.Announcement
        GetBatchVoiceInstructionsLinkResponse.AnnouncementType.ANNOUNCEMENT_TYPE_ENUM_ALT_ANNOUNCEMENT -> AnnouncementType.AltAnnouncement
        GetBatchVoiceInstructionsLinkResponse.AnnouncementType.ANNOUNCEMENT_TYPE_ENUM_UNAVAILABLE -> AnnouncementType.Unavailable
    }
}
