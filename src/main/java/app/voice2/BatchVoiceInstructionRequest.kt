/*
 * Holds an announcement string and its alternative for a batch voice instruction request.
 */
package app.voice2

data class BatchVoiceInstructionRequest(
    val announcement: String,
    val altAnnouncement: String,
)
