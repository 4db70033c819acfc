package app.voice

/**
 * Voice instruction files kept on the device, keyed by their download url.
 */
interface VoiceStorage {
    /**
     * The local path of the voice downloaded from [url], or null when it is not kept.
     */
    fun getVoicePath(url: String): String?

    /**
     * Keeps the downloaded [content] of [url] and returns its local path.
     */
    fun saveVoice(content: ByteArray, url: String): String
}
