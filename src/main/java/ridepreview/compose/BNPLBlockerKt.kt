/*
 * Renders a full-screen reminder screen from a FullReminder, or nothing at all when the reminder
 * is null. BNPLBlocker hides the software keyboard through LaunchOnce. It then lays out a
 * scrollable image, title and description above a button area that stays pinned at the bottom. It
 * keeps no state of its own and reports taps only through its two callbacks, which the caller must
 * act on. BNPLOnBoardingPreview feeds it a sample reminder inside the preview theme.
 */
package ridepreview.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.toolbar.OutlinedPrimaryButton
import app.compose.toolbar.PrimaryButton
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.boldBottomSheetTitle
import app.ui.theme.h1Bold
import app.ui.theme.inverse
import app.ui.theme.textInputPlaceholder
import compose.extension.LaunchOnce
import app.designsystem.extension.touchable
import kotlinx.coroutines.CoroutineScope
import taxi.tap30.passenger.domain.entity.FullReminder
import taxi.tap30.passenger.domain.entity.ReminderAction
import taxi.tap30.passenger.feature.ridepreview.R

@Composable
fun BNPLBlocker(
    modifier: Modifier = Modifier, reminder: FullReminder?, onRemindLaterClicked: () -> Unit, onViewBillClicked: () -> Unit
) {
    // A null reminder emits no UI, so callers can pass the current reminder directly and the
    // blocker disappears once it is cleared.
    reminder?.let { nonNullReminder ->
        val keyboard = LocalSoftwareKeyboardController.current
        // The keyboard controller can be null, in which case the block does nothing. The block is
        // handed to LaunchOnce rather than called during composition, because hide() must not run
        // as a side effect of recomposition.
        val clearFocus: suspend CoroutineScope.() -> Unit = {
            keyboard?.hide()
        }
        LaunchOnce(clearFocus)
        // The background is opaque, so the content underneath is not visible.
        Column(modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .touchable(onClick = { /* consume click */ }), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // weight(1f) gives the scrollable part all height left over after the button column. A
            // long description therefore scrolls while the buttons stay visible at the bottom.
            Column(modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Spacer(modifier = Modifier.size(88.dp))
                // An image value that is null, empty or whitespace-only uses the bundled drawable,
                // so no remote load is attempted. For example, an image of "  " takes this branch.
                if (nonNullReminder.image.isNullOrBlank()) {
                    Image(painter = painterResource(id = R.drawable.bnpl_block), modifier = Modifier
                        .fillMaxWidth()
                        .height(250.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .align(Alignment.CenterHorizontally), contentDescription = null)
                } else {
                    // Both branches use the same 250 dp box, so the text below does not shift
                    // between the local and remote cases. The bundled drawable doubles as the
                    // placeholder while the remote image loads.
                    RemoteImage(imageModel = { nonNullReminder.image }, modifier = Modifier
                        .fillMaxWidth()
                        .height(250.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .align(Alignment.CenterHorizontally), options = ImageOptions(contentScale = ContentScale2.FillHeight), placeholder = R.drawable.bnpl_block)
                }
                Spacer(modifier = Modifier.size(34.dp))
                Text(text = nonNullReminder.title, modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth(), style = MaterialTheme.typography.boldBottomSheetTitle, textAlign = TextAlign.Center)
                Text(text = nonNullReminder.description, modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth(), style = MaterialTheme.typography.textInputPlaceholder, textAlign = TextAlign.Center)
            }
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // A non-dismissible reminder shows only the main action button, so the user has no
                // remind-later choice on this screen.
                if (nonNullReminder.isDismissible) {
                    OutlinedPrimaryButton(onClick = onRemindLaterClicked) {
                        // A null dismissButtonText falls back to the localized remind-later
                        // string. An empty string is not null, so it would still be shown as-is.
                        Text(
                            text = nonNullReminder.dismissButtonText ?: stringResource(id = R.string.remind_later),
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colors.primary,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h1Bold
                        )
                    }
                }
                // This spacer is emitted even when the dismiss button is hidden, so the action
                // button keeps the same 16 dp top gap in both cases.
                Spacer(modifier = Modifier.size(16.dp))
                PrimaryButton(onClick = onViewBillClicked) {
                    // The default view-bill string is used when action is null or its title is
                    // null. onViewBillClicked fires regardless of the action's type or url, so the
                    // caller decides what to open.
                    Text(
                        text = nonNullReminder.action?.title ?: stringResource(id = R.string.view_the_bill),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colors.inverse,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h1Bold
                    )
                }
            }
        }
    }
}

/**
 * The sample sets isDismissible to true with a remote image, so the preview exercises the
 * remote-image branch and shows both buttons.
 */
@Composable
internal fun BNPLOnBoardingPreview() = PassengerOldPreviewTheme(LocalNavigation) {
    BNPLBlocker(
        reminder = FullReminder(
            image = "https://placehold.co/600x400",
            title = "بپردازید",
            description = "بدون نگرانی بعداً پرداخت کنید",
            dismissButtonText = "بعداً پرداخت میکنم",
            action = ReminderAction(type = "", url = null, httpMethod = null, title = "مشاهده صورتحساب"),
            isDismissible = true
        ), onRemindLaterClicked = {}, onViewBillClicked = {}
    )
}
