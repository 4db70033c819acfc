@file:JvmName("CallInfrontIcon")

package app.icons2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhoneInTalk
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ShapesStability

/**
 * Handset with sound waves in front of it. The receiver is never read; the Material icon is built once and cached by the library.
 */
val ShapesStability.callInfront: ImageVector
    get() = Icons.Filled.PhoneInTalk
