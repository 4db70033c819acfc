@file:JvmName("AudioPlayerContainerLocal")

package app.audio

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.bridge.AudioQueue

/**
 * Returns null, so reading the local with no provider above gives null instead of throwing.
 */
fun defaultAudioPlayerContainer(): AudioQueue? = null

/**
 * Static local: changing the provided value recomposes everything under the provider, not only
 * its readers.
 */
val localAudioPlayerContainer: ProvidableCompositionLocal<AudioQueue?> =
    staticCompositionLocalOf { defaultAudioPlayerContainer() }
