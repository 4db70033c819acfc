/*
 * Draws the direct debit onboarding page from a Resource of bank selection data, showing an error
 * view, a placeholder skeleton or the tutorial content. DirectDebitOnboardingScreen builds the
 * outer layout: a close button row, then a branch on the state. Failure goes to FailedContent, and
 * any other state goes to a scrollable centred column plus a bottom action bar. A Success carrying
 * a tutorial shows OnboardingContent; Loading, or Success without a tutorial, shows
 * OnboardingSkeleton. The screen keeps no state of its own beyond the scroll position, and each
 * callback is handed straight to a button.
 */
package directdebit.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme

import app.ui.text.GalrotixParagraph
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment

import model.BankSelectionData
import model.DirectDebitInfo

import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar

import designsystem.spot.HaminErrorSpot as GalrotixErrorSpot
import designsystem.spot.SpotLevel

import app.resource.Failure
import app.resource.Loading
import app.resource.Resource
import app.resource.Success

import sizing.SizeVariant

import taxi.tap30.passenger.feature.directdebit.R

/**
 * Stateless entry point: the caller owns the Resource and reacts to the three callbacks, so
 * retrying or starting activation only changes what is drawn once the caller passes in a new
 * state.
 */
@Composable
fun DirectDebitOnboardingScreen(
    state: Resource<BankSelectionData>,
    onStartClicked: () -> Unit,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // statusBarsPadding keeps the close button below the system status bar, since the column fills
    // the whole screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(GalrotixTheme.colors.surface.primary)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The close button sits outside the state branch, so it stays available in the
            // loading, content and failure cases alike.
            GalrotixButton(
                type = ButtonType.Elevated,
                size = ImageSize.Medium,
                content = ButtonContent.Circle(
                    icon = GalrotixTheme.icons.filled.cross,
                    iconTint = GalrotixTheme.colors.content.primary,
                ),
                onClick = onClose,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(GalrotixTheme.paddings.padding8)
            )
        }

        // Failure is checked first; any state that is not a Failure falls into the else branch,
        // including Loading and Success.
        when (state) {
            is Failure -> {
                // weight(1f) gives the error view all height below the close row, so its centred
                // content sits in the middle of the remaining space; state.title may be null, and
                // FailedContent then substitutes a default message.
                FailedContent(
                    message = state.title,
                    onRetry = onRetry,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                )
            }

            else -> {
                // The safe cast yields null for Loading or any other non-Success state, which
                // makes tutorial null and selects the skeleton below.
                val resData = (state as? Success)?.data
                val tutorial = resData?.tutorial

                // weight(1f) lets this column take the space between the close row and the action
                // bar, keeping the bar pinned at the bottom; verticalScroll lets long content
                // scroll, while Center arrangement centres it when it fits.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = GalrotixTheme.paddings.padding24),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Without tutorial data a placeholder is shown
                    if (tutorial == null) {
                        OnboardingSkeleton()
                    } else {
                        OnboardingContent(tutorial)
                    }
                }

                GalrotixActionBar(
                    ActionBarConfig.SingleAction(
                        false,
                        null,
                        true,
                        {
                            // Only Loading disables the button; a Success whose tutorial is null
                            // still shows the skeleton but with an enabled start button.
                            val buttonState = if (state is Loading) ButtonState.Disabled else ButtonState.Enabled
                            GalrotixButton(
                                type = ButtonType.Primary,
                                size = ImageSize.Large,
                                content = ButtonContent.Pill(
                                    title = stringResource(R.string.start_activation),
                                ),
                                modifier = Modifier.fillMaxWidth(),
                                state = buttonState,
                                onClick = onStartClicked,
                            )
                        }
                    )
                )
            }
        }
    }
}

/**
 * Emits its children directly into the caller's Column rather than its own container, so they take
 * that column's centred horizontal alignment and scroll with it.
 */
@Composable
private fun OnboardingContent(info: DirectDebitInfo) {
    Image(
        painter = painterResource(R.drawable.ic_direct_debit),
        modifier = Modifier.size(180.dp),
        contentDescription = null
    )

    Spacer(Modifier.height(GalrotixTheme.paddings.padding24))
    Text(
        text = info.title,
        modifier = Modifier.fillMaxWidth(),
        color = GalrotixTheme.colors.content.primary,
        textAlign = TextAlign.Center,
        style = GalrotixTheme.typography.headline.medium
    )

    // An empty list skips the row and its spacer, so no gap appears between the title and
    // description.
    if (info.highlights.isNotEmpty()) {
        Spacer(Modifier.height(GalrotixTheme.paddings.padding8))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The divider condition places separators only between items: for ["Fast", "Secure"],
            // size is 2, so only index 0 gets a divider after it.
            info.highlights.forEachIndexed { index, highlight ->
                Text(
                    text = highlight,
                    color = GalrotixTheme.colors.content.secondary,
                    style = GalrotixTheme.typography.label.medium
                )
                // Vertical divider between consecutive highlights
                if (index < info.highlights.size - 1) {
                    Spacer(Modifier.width(GalrotixTheme.paddings.padding8))
                    // A 2dp by 12dp bar drawn in the border colour acts as the vertical separator,
                    // flanked by equal spacers.
                    Box(
                        Modifier
                            .height(12.dp)
                            .width(2.dp)
                            .background(GalrotixTheme.colors.border.primary)
                    )
                    Spacer(Modifier.width(GalrotixTheme.paddings.padding8))
                }
            }
        }
    }

    // An empty description drops both the text and its top spacer, leaving the title or highlights
    // as the last element.
    if (info.description.isNotEmpty()) {
        Spacer(Modifier.height(GalrotixTheme.paddings.padding16))
        Text(
            text = info.description,
            modifier = Modifier.fillMaxWidth(),
            color = GalrotixTheme.colors.content.secondary,
            textAlign = TextAlign.Center,
            style = GalrotixTheme.typography.body.medium
        )
    }
}

/**
 * Centres a spot icon, a message and a retry button inside whatever area the caller's modifier
 * gives it.
 */
@Composable
private fun FailedContent(
    message: String?,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding24),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            GalrotixErrorSpot(
                icon = GalrotixTheme.icons.filled.info,
                size = SizeVariant.Large,
                level = SpotLevel.Low
            )

            Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding16))

            // A null message falls back to the generic load error string; a non-null message, even
            // an empty one, is shown as given.
            val msg = if (message == null) stringResource(R.string.direct_debit_setting_load_error) else message

            GalrotixParagraph(
                GalrotixParagraphConfig(
                    layout = TextAlignment.CenterTextAlignment,
                    title = null,
                    description = msg
                )
            )

            Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding16))

            // Retry only forwards to onRetry; the screen changes once the caller supplies a new
            // state.
            GalrotixButton(
                type = ButtonType.Ghost,
                size = ImageSize.Medium,
                content = ButtonContent.Pill(
                    title = stringResource(R.string.retry)
                ),
                onClick = onRetry
            )
        }
    }
}

/**
 * Placeholder shaped like OnboardingContent: the 180dp box matches the image size, and the two
 * bars at 70% and 45% width stand in for the text lines beneath it.
 */
@Composable
private fun OnboardingSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(180.dp)
                .background(GalrotixTheme.colors.surface.secondary, shape = GalrotixTheme.shapes.round24)
        )

        Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding32))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .height(12.dp)
                .background(GalrotixTheme.colors.surface.secondary, shape = GalrotixTheme.shapes.roundFull)
        )

        Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding12))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.45f)
                .height(12.dp)
                .background(GalrotixTheme.colors.surface.secondary, shape = GalrotixTheme.shapes.roundFull)
        )
    }
}

/**
 * Previews the content branch: two highlights produce one divider, and the non-empty description
 * is shown.
 */
@Composable
fun DirectDebitOnboardingScreenPreview() {
    PassengerPreviewTheme {
        DirectDebitOnboardingScreen(
            state = Success(
                BankSelectionData(
                    tutorial = DirectDebitInfo(
                        title = "Direct debit",
                        highlights = listOf("Fast", "Secure"),
                        description = "Pay for your rides automatically.",
                    ),
                ),
            ),
            onStartClicked = {},
            onClose = {},
            onRetry = {},
        )
    }
}

/**
 * Previews Loading: the skeleton appears and the start button is disabled.
 */
@Composable
fun DirectDebitOnboardingScreenLoadingPreview() {
    PassengerPreviewTheme {
        DirectDebitOnboardingScreen(
            state = Loading,
            onStartClicked = {},
            onClose = {},
            onRetry = {},
        )
    }
}

/**
 * Previews the failure branch with a null second argument to Failure.
 */
@Composable
fun DirectDebitOnboardingScreenFailedPreview() {
    PassengerPreviewTheme {
        DirectDebitOnboardingScreen(
            state = Failure(Throwable(), null),
            onStartClicked = {},
            onClose = {},
            onRetry = {},
        )
    }
}
