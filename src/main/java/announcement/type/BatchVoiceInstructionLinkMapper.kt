/*
 * Maps the link DTO to the domain model; both strings copy over, and the type is converted.
 */
package announcement.type

fun BatchVoiceInstructionsLinkDto.toBatchVoiceInstructionLink() =
    BatchVoiceInstructionLink(
        address = address,
        addressAnnouncement = addressAnnouncement,
        announcementType = announcementType.toVoiceInstructionAnnouncementType(),
    )
