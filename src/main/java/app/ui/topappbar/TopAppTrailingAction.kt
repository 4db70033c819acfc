/*
 * Defines the trailing slot of a top app bar as a sealed set of variants that each draw themselves
 * through Content(). The base Content() draws nothing, which is all NoTrailingAction gets. The
 * other variants override it to show a naked circular icon button, a naked pill button with a
 * title, or any composable the caller supplies. Callers choose a variant and invoke Content() from
 * inside composition.
 */
package app.ui.topappbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.designsystem.extension.conditional
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

sealed class TopAppTrailingAction {

    @Composable
    open fun Content() {

    }

    object NoTrailingAction : TopAppTrailingAction()

    class SingleButtonTrailingAction(
        private val config: TrailingCircularButtonConfig,
        private val contentDescription: String? = null,
    ) : TopAppTrailingAction() {
        /**
         * The empty-string fallback is not reached from Content(), which adds these semantics only
         * when contentDescription is non-null.
         */
        private fun SemanticsPropertyReceiver.applyContentDescription() {
            this.contentDescription = this@SingleButtonTrailingAction.contentDescription ?: ""
        }

        @Composable
        override fun Content() {
            // Modifier.conditional gets the semantics modifier together with the condition that a
            // description exists; mergeDescendants = false keeps child semantics nodes separate.
            GalrotixButton(
                type = ButtonType.Naked,
                size = ImageSize.Medium,
                content = ButtonContent.Circle(
                    icon = config.icon,
                    iconTint = config.iconTint
                ),
                modifier = Modifier.conditional(
                    modifier = Modifier.semantics(
                        mergeDescendants = false,
                        properties = { applyContentDescription() }),
                    condition = contentDescription != null

                ),
                onClick = config.onClick
            )
        }
    }

    class PillTrailingAction(
        private val actionTitle: String,
        private val onClick: () -> Unit
    ) : TopAppTrailingAction() {

        @Composable
        override fun Content() {
            GalrotixButton(
                type = ButtonType.Naked,
                size = ImageSize.Medium,
                content = ButtonContent.Pill(
                    title = actionTitle,
                ),
                onClick = onClick
            )
        }
    }


    /**
     * Lets callers place arbitrary content in the slot with no button styling applied.
     */
    class CustomTrailingAction(
        private val content: @Composable () -> Unit
    ) : TopAppTrailingAction() {

        @Composable
        override fun Content() {
            content()
        }
    }
}
