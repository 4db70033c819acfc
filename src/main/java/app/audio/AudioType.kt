package app.audio

import app.bellaza.returntonavigation.VoiceType
import app.navigation13.AnnouncementType

/**
 * The kind of an audio item: remote route announcements, bundled (legacy) route clips, or
 * annotations (speed bumps, cameras ...).
 */
enum class AudioType {
    Announcement,
    AltAnnouncement,
    RoutingLegacy,
    Annotation,
    Unspecified
}

/**
 * The types that guide along the route; every type except annotations.
 */
val routingAudioTypes: List<AudioType> = listOf(
    AudioType.Announcement,
    AudioType.AltAnnouncement,
    AudioType.RoutingLegacy,
    AudioType.Unspecified
)

fun AnnouncementType.toAudioType(): AudioType = when (this) {
    AnnouncementType.Announcement -> AudioType.Announcement
    AnnouncementType.AltAnnouncement -> AudioType.AltAnnouncement
    AnnouncementType.Unavailable -> AudioType.Unspecified
}

fun AudioType.toVoiceType(): VoiceType = when (this) {
    AudioType.Announcement -> VoiceType.VOICE_TYPE_ANNOUNCEMENT
    AudioType.AltAnnouncement -> VoiceType.VOICE_TYPE_ALT_ANNOUNCEMENT
    AudioType.RoutingLegacy -> VoiceType.VOICE_TYPE_LEGACY
    AudioType.Annotation -> VoiceType.VOICE_TYPE_ANNOTATION
    AudioType.Unspecified -> VoiceType.VOICE_TYPE_UNSPECIFIED
}
