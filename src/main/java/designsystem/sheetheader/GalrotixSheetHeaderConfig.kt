/*
 * Holds immutable settings for a sheet header; only title and hasGrabber must be given, and copy
 * derives variants.
 */
package designsystem.sheetheader

data class GalrotixSheetHeaderConfig(
    val title: String,
    val hasGrabber: Boolean,
    val isCompact: Boolean = true,
    val description: String? = null,
    val hasCloseIcon: Boolean = true,
    val hasDivider: Boolean = true,
    val image: HeaderImage? = null,
    val titleTag: String? = null,
    val descriptionTag: String? = null,
    val titleFocusedByDefault: Boolean = true,
)
