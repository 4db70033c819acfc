/*
 * Converts the decoded announcement type DTO into the internal AnnouncementType, case for case.
 */
package announcement.type

internal fun VoiceInstructionsAnnouncementTypeDto.toVoiceInstructionAnnouncementType(): AnnouncementType {
    // No else branch, so a new DTO constant must be mapped here to compile.
    return when (this) {
        VoiceInstructionsAnnouncementTypeDto.Announcement -> AnnouncementType.Announcement
        VoiceInstructionsAnnouncementTypeDto.AltAnnouncement -> AnnouncementType.AltAnnouncement
        VoiceInstructionsAnnouncementTypeDto.Unavailable -> AnnouncementType.Unavailable
    }
}
