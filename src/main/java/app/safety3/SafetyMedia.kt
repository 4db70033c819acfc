package app.safety3

import androidx.compose.runtime.Immutable

/**
 * The media shown on a tutorial's details page; [Empty] when the tutorial has none.
 */
@Immutable
sealed interface SafetyMedia {
    data class Image(val url: String) : SafetyMedia

    data class Video(val url: String, val thumbnail: String?) : SafetyMedia

    data class Gif(val url: String) : SafetyMedia

    data object Empty : SafetyMedia
}
