/*
 * Builds the chat screen's floating top app bar: a call-driver button on the leading side and a
 * close button on the trailing side, with the center slot set to None2. The call button appears
 * only while the view model's state reports callAvailable. Both buttons delegate their clicks
 * outward, to the view model's onCallClick and to the caller's onBackPressed.
 */
package chat.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.drivercall.DriverCallViewModel
import app.theme2.GalrotixTheme
import compose.extension.state
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.compose.designsystem.R
import app.ui.topappbar.FloatingContentType
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.TopAppBarBehavior

@Composable
fun ChatTopBar(driverCallViewModel: DriverCallViewModel, onBackPressed: () -> Unit) {

    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // When callAvailable is false this slot emits nothing, so the bar shows only the close
        // button.
        val leadingContent = FloatingContentType.Custom {
            if (driverCallViewModel.state().value.callAvailable) {
                // Keyed on the view model, the same click lambda is reused across recompositions
                // and rebuilt only when a different view model is passed.
                val onCallClick = remember(driverCallViewModel) {
                    { driverCallViewModel.onCallClick() }
                }

                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ImageSize.Medium,
                    content = ButtonContent.Circle(GalrotixTheme.icons.filled.call),
                    onClick = onCallClick,
                    state = ButtonState.Enabled,
                    contentDescription = stringResource(R.string.call_driver)
                )
            }
        }

        // This slot has no condition, so the close button is shown in every state and calls
        // onBackPressed directly.
        val trailingContent = FloatingContentType.Custom {
            GalrotixButton(
                type = ButtonType.Ghost,
                size = ImageSize.Medium,
                content = ButtonContent.Circle(GalrotixTheme.icons.outlined.cross),
                onClick = onBackPressed,
                contentDescription = stringResource(R.string.close_content_description)
            )
        }
        GalrotixNewTopAppBar(
            behavior = TopAppBarBehavior.Floating(
                leading = leadingContent,
                center = FloatingContentType.None2,
                trailing = trailingContent,
            )
        )
    }
}
