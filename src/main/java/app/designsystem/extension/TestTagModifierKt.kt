package app.designsystem.extension

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Only adds the [Modifier.testTag] modifier if [tag] is non-null.
 */
fun Modifier.testTag(tag: String?): Modifier {
    // Chaining the empty Modifier leaves this modifier chain unchanged.
    return this then if (tag != null) Modifier.testTag(tag) else Modifier
}
