package app.audio

import app.navigation13.NavigationInstruction

/**
 * Where the bytes of an audio item come from: a downloaded file on disk or a clip bundled with
 * the app for a local navigation instruction.
 */
sealed class AudioSource

data class FileAudioSource(val filePath: String) : AudioSource()

data class ResourceAudioSource(val localVoiceType: NavigationInstruction) : AudioSource()
