package speech;

/**
 * Names two speech output options; the ordinals follow declaration order, MediaPlayer first.
 */
public enum SpeechEngine {
    MediaPlayer,
    TextToSpeech
}
