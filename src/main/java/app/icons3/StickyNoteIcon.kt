@file:JvmName("StickyNoteIcon")

package app.icons3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.StickyNote2
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.SizesStability

/**
 * Sticky note with a folded corner. The receiver is never read; the Material icon is built once and cached by the library.
 */
val SizesStability.stickyNote: ImageVector
    get() = Icons.Outlined.StickyNote2
