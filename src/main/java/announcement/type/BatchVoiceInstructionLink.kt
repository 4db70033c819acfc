/*
 * Domain-side batch voice-instruction link, produced from the serializable DTO by the extension
 * mapper.
 */
package announcement.type

data class BatchVoiceInstructionLink(
    val address: String,
    val addressAnnouncement: String,
    val announcementType: AnnouncementType,
) {
    companion object {
        val mock = BatchVoiceInstructionLink("", "", AnnouncementType.Announcement)
    }
}
