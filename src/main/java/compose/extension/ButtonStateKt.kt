/*
 * Maps any Resource to a button state: Loading becomes Loading, every other state becomes Enabled.
 */
package compose.extension

import app.resource.Loading
import app.resource.Resource
import designsystem.button.ButtonState

fun Resource<*>.mapToButtonState(): ButtonState {
    return if (this is Loading) {
        ButtonState.Loading
    } else {
        ButtonState.Enabled
    }
}
