package app.audio

import app.navigation13.NavigationInstruction
import app.navigation13.TriggerCondition
import app.navigation13.VoiceInstruction

/**
 * One clip for the audio queue, with what playback and its logs need: its kind, source, speed,
 * spoken text, remote link and the trigger that fired it.
 */
data class AudioItem(
    val type: AudioType,
    val content: AudioSource,
    val playbackSpeed: Float,
    val announcementText: String,
    val voiceUrl: String?,
    val trigger: TriggerCondition?,
)

/**
 * A bundled clip; its text is the instruction's name.
 */
fun NavigationInstruction.toAudio(
    type: AudioType,
    playbackSpeed: Float,
    trigger: TriggerCondition?
): AudioItem = AudioItem(
    type = type,
    content = ResourceAudioSource(this),
    playbackSpeed = playbackSpeed,
    announcementText = name,
    voiceUrl = null,
    trigger = trigger
)

/**
 * A downloaded announcement: played from its file, logged with its text and link.
 */
fun VoiceInstruction.RemoteVoiceInstruction.toAudio(playbackSpeed: Float): AudioItem = AudioItem(
    type = voice.announcementType.toAudioType(),
    content = FileAudioSource(voice.filePath),
    playbackSpeed = playbackSpeed,
    announcementText = voice.announcementText,
    voiceUrl = voice.url,
    trigger = trigger
)
