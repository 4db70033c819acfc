package app.safety3

import quanevo.SharedMedia

/**
 * A tutorial without media shows nothing in the media slot. Kotlin form of
 * TalmeZaMediaMapperKt.java.
 */
fun SharedMedia?.toTalmeZaMediaUiModel(): SafetyMedia = when (this?.type) {
    null -> SafetyMedia.Empty
    SharedMedia.MediaType.Video -> SafetyMedia.Video(url, thumbnail)
    SharedMedia.MediaType.Image -> SafetyMedia.Image(url)
    SharedMedia.MediaType.Gif -> SafetyMedia.Gif(url)
}
