package app.safety4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.navigation.routes3.RideSafetyChatScreenRoute
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import org.koin.compose.viewmodel.koinViewModel
import ride.routes2.navigator
import taxi.tap30.passenger.safety.R

/**
 * Popup shown while the safety chat of the request in progress has unread messages. Both actions
 * mark the messages as shown; opening replaces the popup with the safety chat.
 */
@Composable
fun SafetyChatUnreadMessageComposable() {
    val navController = LocalNavigation.current
    // The same activity-scoped view model that opened this popup.
    val viewModel: SafetyChatNewMessageViewModel = koinViewModel(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current),
    )
    Column(modifier = Modifier.fillMaxWidth().padding(GalrotixTheme.paddings.padding16)) {
        Text(
            text = stringResource(R.string.gartatec_unread_message_title),
            style = GalrotixTheme.typography.headline.small,
            color = GalrotixTheme.colors.content.primary,
        )
        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Large,
            content = ButtonContent.Pill(title = stringResource(R.string.gartatec_unread_message_open)),
            modifier = Modifier.fillMaxWidth().padding(top = GalrotixTheme.paddings.padding16),
            onClick = {
                viewModel.consumeUnReadMessages()
                navController.popBackStack()
                navController.navigate(RideSafetyChatScreenRoute.INSTANCE.navigator())
            },
        )
        GalrotixButton(
            type = ButtonType.Ghost,
            size = ImageSize.Large,
            content = ButtonContent.Pill(title = stringResource(R.string.gartatec_unread_message_dismiss)),
            modifier = Modifier.fillMaxWidth().padding(top = GalrotixTheme.paddings.padding8),
            onClick = {
                viewModel.consumeUnReadMessages()
                navController.popBackStack()
            },
        )
    }
}
