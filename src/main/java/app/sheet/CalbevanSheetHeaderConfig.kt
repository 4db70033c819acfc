package app.sheet

import designsystem.sheetheader.HeaderImage

/**
 * Top-of-sheet header configuration.
 */
data class CalbevanSheetHeaderConfig(
    val title: String,
    val hasGrabber: Boolean,
    val isCompact: Boolean = true,
    val description: String? = null,
    val hasCloseIcon: Boolean = true,
    val hasDivider: Boolean = true,
    val image: HeaderImage? = null,
    val titleTag: String? = null,
    val descriptionTag: String? = null,
    val titleFocusedByDefault: Boolean = true
)
