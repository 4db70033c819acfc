/*
 * Renders one Compose preview that stacks GalrotixActionBar in each ActionBarConfig layout inside
 * PassengerPreviewTheme. Two shared lambdas feed every slot: each action renders GetButton, and
 * the image is a full-width 40 dp accent-colored spacer.
 */
package designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

internal object GalrotixActionBarPreviews {

    private val button: @Composable (() -> Unit) = { GetButton() }
    /**
     * Reads GalrotixTheme.colors when composed, so it runs only inside the preview's theme
     * wrapper.
     */
    private val image: @Composable (() -> Unit) = {
        Spacer(Modifier.fillMaxWidth().height(40.dp).background(GalrotixTheme.colors.surface.accent))
    }

    @Preview
    @Composable
    private fun AllActionBars() = PassengerPreviewTheme {
        // Only this SingleAction gets an image, so the next call shows the same layout without
        // one.
        GalrotixActionBar(
            actionBar = ActionBarConfig.SingleAction(primaryAction = button, image = image)
        )
        GalrotixActionBar(
            actionBar = ActionBarConfig.SingleAction(primaryAction = button)
        )
        GalrotixActionBar(
            actionBar = ActionBarConfig.TwoActionHorizontal(primaryAction = button, secondaryAction = button)
        )
        GalrotixActionBar(
            actionBar = ActionBarConfig.TwoActionVertical(primaryAction = button, secondaryAction = button)
        )
        // One button lambda fills all three slots.
        GalrotixActionBar(
            actionBar = ActionBarConfig.ThreeAction(
                primaryAction = button,
                secondaryAction = button,
                tertiaryAction = button,
            )
        )
    }
}
