/*
 * Supplies a static composition local holding an AudioQueue. Its default factory returns null, so
 * reading it where no value has been provided yields null. getLocalAudioPlayerContainer returns
 * that same local.
 */
package app.audio;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.bridge.AudioQueue;

public final class AudioPlayerContainerLocal {

    public static final AudioQueue defaultAudioPlayerContainer() {
        return null;
    }

    public static final ProvidableCompositionLocal<AudioQueue> getLocalAudioPlayerContainer() {
        return localAudioPlayerContainer;
    }

    public static final ProvidableCompositionLocal<AudioQueue> localAudioPlayerContainer = CompositionLocalKt.staticCompositionLocalOf(() -> {
        return defaultAudioPlayerContainer();
    });


}
