@file:JvmName("StickyNoteIcon")

package app.icons2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.StickyNote2
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ShapesStability

/**
 * Sticky note with a folded corner. The receiver is never read; the Material icon is built once and cached by the library.
 */
val ShapesStability.stickyNote: ImageVector
    get() = Icons.Filled.StickyNote2
