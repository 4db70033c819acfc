package app.config3

data class TtsConfig(
    /**
     * The playback speed of the TTS audio.
     */
    val playbackSpeed: Float,
    /**
     * The number of upcoming steps that will trigger the fetching of TTS audio.
     */
    val nextStepCountNeededForFetching: Int
) {
    companion object{
        /**
         * Default plays at 1.2x speed, with fetching tied to three upcoming steps.
         */
        val default = TtsConfig(
            playbackSpeed = 1.2f,
            nextStepCountNeededForFetching = 3,
        )
        /**
         * Mock zeroes both speed and step count.
         */
        val mock = TtsConfig(
            playbackSpeed = 0f,
            nextStepCountNeededForFetching = 0,
        )
    }
}
