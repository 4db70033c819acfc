/*
 * Contract for audio playback: callers set an AudioItem, register ready and completion callbacks
 * as Kotlin Function0 lambdas, and control playback, speed and audio focus.
 */
package app.bridge;

import app.audio.AudioItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AudioPlayer {
    void setOnCompletionListener(Function0<Unit> onCompletion);

    void setOnReadyListener(Function0<Unit> onReadyListener);

    void setData(AudioItem data);

    void setPlaybackSpeed(float playbackSpeed);

    boolean isPlaying();

    void start();

    void startGettingReady();

    void stop();

    void reset();

    void requestFocus();

    void abandonFocus();
}
