/*
 * Lists the two engines a playback can use: MediaPlayer or TextToSpeech.
 */
package playback;

public enum PlaybackEngine {
    MediaPlayer,
    TextToSpeech
}
