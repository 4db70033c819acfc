package app.safety3

import autoshare.SharedMedia

/**
 * A tutorial without media shows nothing in the media slot. Kotlin form of
 * SafetyOnboardingMediaMapperKt.java.
 */
fun SharedMedia?.toSafetyOnboardingMediaUiModel(): SafetyMedia = when (this?.type) {
    null -> SafetyMedia.Empty
    SharedMedia.MediaType.Video -> SafetyMedia.Video(url, thumbnail)
    SharedMedia.MediaType.Image -> SafetyMedia.Image(url)
    SharedMedia.MediaType.Gif -> SafetyMedia.Gif(url)
}
