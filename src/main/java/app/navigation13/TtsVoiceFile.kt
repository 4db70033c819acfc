/*
 * Holds one synthesized announcement: file path, source URL, spoken text and type, plus a mock of
 * type Announcement.
 */
package app.navigation13

data class TtsVoiceFile(
    val filePath: String,
    val url: String,
    val announcementText: String,
    val announcementType: AnnouncementType,
) {
    companion object {
        val mock: TtsVoiceFile = TtsVoiceFile(
            filePath = "",
            url = "",
            announcementText = "",
            announcementType = AnnouncementType.Announcement
        )
    }
}
