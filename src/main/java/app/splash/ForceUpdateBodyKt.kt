/*
 * Renders the mandatory-update screen: a yellow header band with an illustration, a text block
 * holding the message and the list of changes, and two full-width buttons at the bottom. The
 * update button only forwards to the caller's onClick, while the second button dials the
 * call-center number itself through the composable's Context. ForceUpdateBody keeps no state; all
 * data comes in as parameters, and the two previews feed it a sample message and number with and
 * without changes.
 */
package app.splash

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.android.ext.makePhoneCall
import app.text3.ColorPalette
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import app.ui.text.GalrotixParagraph
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import app.ui.theme.PassengerOldPreviewTheme
import compose.extension.localized
import compose.extension.toBulletPointList
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.feature.splash.R

/**
 * Needs a bounded height from its parent, since the middle block uses weight to take whatever
 * space the header and buttons leave.
 */
@Composable
fun ForceUpdateBody(
    message: String,
    callCenterNumber: String,
    changes: List<String>,
    onClick: () -> Unit,
) {
    // Read here during composition because the click lambda below runs outside composition, where
    // LocalContext cannot be accessed.
    val context: Context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The band is a fixed 332dp tall, and the 221dp image inside sits at its bottom center, so
        // the yellow above the image stays empty.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(332.dp)
                    .background(ColorPalette.yellow300),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // FillHeight scales the drawable to the 221dp height and lets its width follow the
            // aspect ratio; the message also serves as its accessibility description.
            Image(
                modifier =
                    Modifier
                        .height(221.dp),
                contentScale = ContentScale.FillHeight,
                painter = painterResource(R.drawable.ic_force_update),
                contentDescription = message,
            )
        }
        Spacer(Modifier.height(GalrotixTheme.paddings.padding16))
        // weight(1f) gives this box the leftover height, which pushes the buttons to the bottom;
        // the paragraph config asks for an ellipsis on overflow.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // The message is localized before display, and the changes are appended to it as a
            // bullet list in the same description text.
            GalrotixParagraph(
                modifier = Modifier.fillMaxWidth(),
                config =
                    GalrotixParagraphConfig(
                        descriptionTextStyle = GalrotixTheme.typography.body.medium,
                        descriptionTextOverflow = TextOverflow.Ellipsis,
                        layout = TextAlignment.StartTextAlignment,
                        title = stringResource(R.string.update_sollafen),
                        description = message.localized() + changes.toBulletPointList(),
                    ),
                titleColor = GalrotixTheme.colors.content.tertiary,
                descriptionColor = GalrotixTheme.colors.content.tertiary,
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(GalrotixTheme.paddings.padding16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GalrotixButton(
                content = ButtonContent.Pill(title = stringResource(R.string.update)),
                type = ButtonType.Primary,
                size = ImageSize.Large,
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(GalrotixTheme.paddings.padding12))
            // The label shows the localized number, but the raw callCenterNumber is the one that
            // gets dialed.
            GalrotixButton(
                content =
                    ButtonContent.Pill(
                        title = stringResource(R.string.call_to_sollafen, callCenterNumber.localized()),
                    ),
                type = ButtonType.Ghost,
                size = ImageSize.Large,
                onClick = { context.makePhoneCall(callCenterNumber) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
fun ForceUpdateBodyPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        ForceUpdateBody(
            "This update is required",
            "1000",
            listOf("Change 1", "Change 2", "Change 3"),
            {},
        )
    }
}

/**
 * Shows the layout when the changes list is empty.
 */
@Composable
fun ForceUpdateBodyWithoutChangesPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        ForceUpdateBody(
            "This update is required",
            "1000",
            emptyList(),
            {},
        )
    }
}
