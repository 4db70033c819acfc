package notice

import analytics3.LateCancellationEvents
import analytics4.log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.extension.testTag
import app.text3.ColorPalette
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.GalrotixTopAppBar
import designsystem.components.GalrotixTopAppBarState
import designsystem.components.TopAppBarType
import ir.sollafen.latecancellation.R

@Composable
internal fun LateCancellationNoticeScreen(
    title: String,
    description: String,
    primaryButtonText: String?,
    secondaryButtonText: String?,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The bar shares the illustration's yellow background so the two read as one band. The
        // background comes before statusBarsPadding so the colour also fills the area behind the
        // status bar.
        GalrotixTopAppBar(
            TopAppBarType.Floating,
            GalrotixTopAppBarState.Collapsed,
            Modifier
                .fillMaxWidth()
                .background(ColorPalette.yellow300)
                .statusBarsPadding(),
            onBackPressed,
        )
        // The width fills the column and the height follows the 1.4 ratio, so a 360-wide screen
        // gives a band about 257 tall.
        Box(
            modifier = Modifier
                .aspectRatio(1.4f)
                .fillMaxWidth()
                .background(ColorPalette.yellow300),
            contentAlignment = Alignment.TopStart,
        ) {
            val imageRes = painterResource(id = R.drawable.im_late_cancellation_notice)
            // The start padding pushes the illustration toward the end edge. A null
            // contentDescription marks it as decorative for accessibility services.
            Image(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = GalrotixTheme.paddings.padding56)
                    .fillMaxSize(),
                painter = imageRes,
                contentDescription = null,
            )
        }
        Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding8))
        // The top padding adds to the spacer above, so the gap before the title is larger than
        // either one alone.
        Text(
            modifier = Modifier
                .padding(horizontal = GalrotixTheme.paddings.padding16)
                .padding(bottom = GalrotixTheme.paddings.padding8)
                .padding(top = GalrotixTheme.paddings.padding12)
                .testTag("NoticeScreenTitle"),
            text = title,
            color = GalrotixTheme.colors.content.primary,
            textAlign = TextAlign.Start,
            style = GalrotixTheme.typography.headline.small,
        )
        Text(
            modifier = Modifier
                .padding(horizontal = GalrotixTheme.paddings.padding16)
                .testTag("NoticeScreenDescription"),
            text = description,
            color = GalrotixTheme.colors.content.primary,
            textAlign = TextAlign.Start,
            style = GalrotixTheme.typography.body.medium,
        )
        // This takes all leftover height so the buttons sit at the bottom. It relies on the column
        // filling the screen.
        Spacer(modifier = Modifier.weight(1f))
        // A null label hides the button and its trailing spacer. When both labels are null, no
        // buttons are shown.
        if (primaryButtonText != null) {
            GalrotixButton(
                type = ButtonType.Primary,
                size = ImageSize.Large,
                content = ButtonContent.Pill(primaryButtonText),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = GalrotixTheme.paddings.padding36),
                onClick = onPrimaryButtonClick,
            )
            Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding12))
        }
        // Only this button logs an analytics event, and the caller's callback runs before the
        // event is logged.
        if (secondaryButtonText != null) {
            GalrotixButton(
                type = ButtonType.Naked,
                size = ImageSize.Medium,
                content = ButtonContent.Pill(
                    title = secondaryButtonText,
                    iconContent = ButtonIcon.ButtonIconVector(
                        GalrotixTheme.icons.outlined.circledInfo,
                    ),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = GalrotixTheme.paddings.padding36),
                onClick = {
                    onSecondaryButtonClick()
                    log(LateCancellationEvents.lateCancellationRulesButtonClickedEvent)
                },
            )
            Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding12))
        }
    }
}
