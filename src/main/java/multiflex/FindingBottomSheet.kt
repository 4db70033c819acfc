/*
 * Builds the top part of the finding bottom sheet: a loading status that collapses and fades as
 * the sheet's expansion fraction drops, followed by a centered column of action buttons. The
 * multi-request button and the urgent button depend on opposite checks of whether the
 * multi-request state is Disabled. So at rest only one of them is shown.
 */
package multiflex

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.finding.ui.FindingBottomSheetLoadingStatus
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import findingdriver.ui.model.FindingLoadingUIModel
import taxi.tap30.passenger.feature.findingdriver.R

/**
 * The expansion fraction is passed as a lambda rather than a Float so that only the layout and
 * drawing steps below read it.
 */
@Composable
fun FindingBottomSheetTopSection(
    multiRequestButtonState: ButtonState,
    multiRequestButtonTitle: String?,
    loadingState: FindingLoadingUIModel,
    isButtonLoading: Boolean,
    onLoadingClick: (() -> Unit)?,
    bottomSheetExpansionFraction: () -> Float,
    onMultipleRequestButtonClick: () -> Unit,
    onUrgentClick: () -> Unit,
    isLoadingVisible: Boolean = false,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FindingBottomSheetLoadingStatus(
            state = loadingState,
            onClick = onLoadingClick,
            visible = isLoadingVisible,
            modifier = Modifier
                .fillMaxWidth()
                // Shrinks the status with the sheet's expansion and shifts it up by the hidden part
                .layout { measurable, constraints ->
                    val progress = bottomSheetExpansionFraction()
                    // The status is measured with the full constraints first, so its natural
                    // height is known before it is scaled.
                    val placeable = measurable.measure(constraints)
                    // The reported height shrinks with the fraction: a natural height of 100 at
                    // progress 0.4 gives 40.
                    val height = (placeable.height * progress).toInt()
                    layout(placeable.width, height) {
                        // The content is moved up by the hidden part, -(100 - 40) = -60 in the
                        // example, so its bottom edge lines up with the bottom of the reduced
                        // slot.
                        placeable.placeRelative(
                            0,
                            -(placeable.height - placeable.height * progress).toInt()
                        )
                    }
                }
                .graphicsLayer {
                    // Reading the fraction inside graphicsLayer fades the status at the same rate
                    // it collapses, without recomposing.
                    alpha = bottomSheetExpansionFraction()
                },
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The multi-request button appears only when its state is not Disabled and a title is
            // given. Changes animate it in and out.
            AnimatedVisibility(
                visible = multiRequestButtonState != ButtonState.Disabled &&
                        multiRequestButtonTitle != null
            ) {
                // The string resource title applies when the title is null. Content inside
                // AnimatedVisibility can still be composed with the current values while it
                // animates out.
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Medium,
                    content = ButtonContent.Pill(
                        title = multiRequestButtonTitle ?:
                            stringResource(R.string.finding_multi_request_button_title),
                        iconContent = ButtonIcon.ButtonIconVector(
                            GalrotixTheme.icons.filled.thunder
                        )
                    ),
                    modifier = Modifier
                        .padding(
                            vertical = GalrotixTheme.paddings.padding8
                        )
                        .testTag("MultipleServiceRequestButton")
                        .align(Alignment.CenterHorizontally),
                    onClick = onMultipleRequestButtonClick,
                    state = multiRequestButtonState,
                )
            }
            
            // The urgent button replaces the multi-request button only when the loading state is
            // urgent and the multi-request state is Disabled.
            if (loadingState.isUrgent && multiRequestButtonState == ButtonState.Disabled) {
                // The button shows a loading state while isButtonLoading is true and is enabled
                // otherwise.
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Medium,
                    content = ButtonContent.Pill(
                        title = stringResource(R.string.dorrevan_title),
                        iconContent = ButtonIcon.ButtonIconVector(
                            GalrotixTheme.icons.filled.thunder
                        )
                    ),
                    modifier = Modifier.padding(
                        vertical = GalrotixTheme.paddings.padding8
                    ),
                    onClick = onUrgentClick,
                    state = if (isButtonLoading) ButtonState.Loading else ButtonState.Enabled,
                )
            }
        }
    }
}
