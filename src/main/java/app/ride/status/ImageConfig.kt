package app.ride.status

import androidx.compose.runtime.Immutable

/**
 * Configuration for loading images with support for resources and URLs
 */
@Immutable
data class ImageConfig private constructor(
    val primaryImage: Any, // Resource or URL
    val overlayImage: Any? // Optional overlay as Resource or URL
) {
    /**
     * The constructor is private, so these factories are the only way to build one. primaryImage
     * is an Int resource or a String URL, the overlay is the same kind, and null means no overlay.
     */
    companion object {
        /**
         * Create ImageConfig with resource IDs
         * @param resId Resource ID for the primary image
         * @param overlayResId Optional resource ID for the overlay image
         */
        fun ofResource(resId: Int, overlayResId: Int?) = ImageConfig(
            primaryImage = resId,
            overlayImage = overlayResId
        )

        /**
         * Create ImageConfig with URLs
         * @param primaryImage URL for the primary image
         * @param overlayUrl Optional URL for the overlay image
         */
        fun ofUrl(primaryImage: String, overlayUrl: String?) = ImageConfig(
            primaryImage = primaryImage,
            overlayImage = overlayUrl
        )

    }
}
