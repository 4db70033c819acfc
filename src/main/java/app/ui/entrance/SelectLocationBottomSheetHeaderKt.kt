/*
 * Draws the header strip of the location sheet inside a box whose height comes from
 * MapSheetHeight.HeaderHeight. The strip has a title that calls onExpand when tapped and a close
 * button at the end that calls onCloseClick. The caller's scale value sizes the close button and
 * decides whether applyHeaderSemantics gives the button an accessibility label. The test tag on
 * the title comes from the passed SelectLocationTestTags.
 */
package app.ui.entrance

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.extension.clickableWithNoRipple
import app.selectlocation.MapSheetHeight
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.riderequest.R

@Composable
fun SelectLocationBottomSheetHeader(
    scale: Float,
    title: String,
    selectLocationTestTags: app.selectlocation.SelectLocationTestTags,
    onCloseClick: () -> Unit,
    onExpand: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The string is resolved here because stringResource is composable and the semantics lambda
    // below is not, so it could not be read inside that lambda.
    val closeContentDescription = stringResource(R.string.close)

    // TopStart places the title at the top left, while the button sets its own CenterEnd
    // alignment.
    Box(
        modifier = modifier.height(MapSheetHeight.HeaderHeight.height),
        contentAlignment = Alignment.TopStart
    ) {
        // The title fills the width, so the whole strip expands the sheet on tap. The button is
        // declared later, so it sits on top of that tap area.
        Text(
            text = title,
            style = GalrotixTheme.typography.headline.small,
            modifier = Modifier
                .clickableWithNoRipple(
                    onClick = onExpand
                )
                .fillMaxWidth()
                .padding(
                    horizontal = GalrotixTheme.paddings.padding16,
                    vertical = GalrotixTheme.paddings.padding12
                )
                .testTag(selectLocationTestTags.MAP_HEADER_TEXT),
            textAlign = TextAlign.Start
        )

        // Padding comes before size, so the 16dp sides are added outside the scaled box. A scale
        // of 0.5 gives a 16dp button and a scale of 1 gives 32dp.
        GalrotixButton(
            type = ButtonType.Ghost,
            content = ButtonContent.Circle(
                icon = ImageVector.vectorResource(R.drawable.ic_cross),
                iconTint = GalrotixTheme.colors.content.primary
            ),
            size = ImageSize.Small,
            onClick = onCloseClick,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = GalrotixTheme.paddings.padding16)
                .size(32.dp * scale)
                .clearAndSetSemantics {
                    // clearAndSetSemantics discards the button's own semantics, so the role and
                    // label come only from applyHeaderSemantics.
                    applyHeaderSemantics(scale, closeContentDescription)
                }
        )
    }
}

// The close description is only exposed once the header is fully expanded.
private fun SemanticsPropertyReceiver.applyHeaderSemantics(
    scale: Float,
    closeContentDescription: String
) {
    // The role is set at every scale, including while the header is shrunk.
    role = Role.Button

    // At a scale of 0.99 the button has a role but no label. At 1.0 or above it uses the close
    // string.
    if (scale >= 1f) {
        contentDescription = closeContentDescription
    }
}
