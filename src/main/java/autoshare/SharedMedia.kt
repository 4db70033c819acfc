package autoshare

/**
 * A picture, video or GIF shown with a safety tutorial. The thumbnail is only sent for videos.
 */
data class SharedMedia(
    val url: String,
    val thumbnail: String?,
    val type: MediaType,
) {
    enum class MediaType {
        Video,
        Image,
        Gif,
    }
}
