/*
 * Defines what an action row can show at its trailing end: an interface whose single composable
 * Content() draws the item, plus two data-class variants. Each variant builds one GalrotixButton
 * and wraps it in Container, so both get the same padding and centering. CircularIcon reads all
 * its button settings from an IconButtonOptions bundle and draws a circle button. PillButton holds
 * its settings directly and draws a pill with a visible title. A caller builds one variant and
 * calls Content() from inside composition.
 */
package actionrow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.vector.ImageVector
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

/**
 * Implementations are data classes, so equality compares every field, including the onClick lambda
 * reference.
 */
@Immutable
interface ActionRowTrailingContent {
    @Composable
    fun Content()

    /**
     * Groups the circle button's settings so CircularIcon needs a single constructor argument;
     * contentDescription is optional.
     */
    data class IconButtonOptions(
        val icon: ImageVector,
        val buttonType: ButtonType,
        val buttonSize: ImageSize,
        val onClick: () -> Unit,
        val contentDescription: String? = null
    )

    /**
     * The icon has no title, so contentDescription is the only label passed to GalrotixButton, and it
     * stays null unless given.
     */
    data class CircularIcon(
        val options: IconButtonOptions
    ) : ActionRowTrailingContent {
        @Composable
        override fun Content() {
            Container {
                // No state argument is passed, so this button always uses GalrotixButton's default
                // state.
                GalrotixButton(
                    type = options.buttonType,
                    size = options.buttonSize,
                    content = ButtonContent.Circle(
                        icon = options.icon,
                    ),
                    onClick = options.onClick,
                    contentDescription = options.contentDescription
                )
            }
        }
    }

    /**
     * Unlike CircularIcon, this variant passes a ButtonState (Enabled unless given) and no
     * contentDescription.
     */
    data class PillButton(
        val title: String,
        val buttonSize: ImageSize,
        val buttonType: ButtonType,
        val buttonState: ButtonState = ButtonState.Enabled,
        val onClick: () -> Unit
    ) : ActionRowTrailingContent {
        @Composable
        override fun Content() {
            Container {
                GalrotixButton(
                    type = buttonType,
                    size = buttonSize,
                    content = ButtonContent.Pill(
                        title = title
                    ),
                    state = buttonState,
                    onClick = onClick
                )
            }
        }
    }
}
