@file:JvmName("ProfileSoundIcon")

package app.icons2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ShapesStability

/**
 * Person with sound waves. The receiver is never read; the Material icon is built once and cached by the library.
 */
val ShapesStability.profileSound: ImageVector
    get() = Icons.Filled.RecordVoiceOver
