/*
 * Renders a referral screen in Jetpack Compose: a fixed top bar, a description, a button showing
 * the referral code, and a row of four share icons. The screen keeps no state of its own. The
 * caller supplies the title, the description, the code as a Resource and three callbacks, and
 * every tap is passed straight to one of those callbacks. A null title or description falls back
 * to a string resource.
 */
package referral2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2
import app.theme2.PassengerPreviewTheme
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import app.resource.Resource
import app.resource.Success

/**
 * Uses the "fa" locale so the fallback string resources resolve to that locale's texts. The title
 * and description are null so both fallbacks appear, and the code is a loaded Success so the
 * enabled button shows.
 */
@Preview(locale = "fa")
@Composable
fun PreviewReferralScreenContent() = PassengerPreviewTheme {
    ReferralScreenContent(
        title = null,
        referralCode = Success("ABCD1234"),
        description = null,
        onReferralCodeClicked = {},
        onClickShareOption = {},
        onBackPressed = {},
    )
}

/**
 * The caller's modifier sizes only the outer Box. The inner Column fills that Box, so the Box's
 * TopStart alignment matters only if the Column ends up smaller than it.
 */
@Composable
internal fun ReferralScreenContent(
    title: String?,
    referralCode: Resource<String>,
    description: String?,
    onReferralCodeClicked: () -> Unit,
    onClickShareOption: (ShareOption) -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) = Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart
) {
    // Modifiers apply in order, so the background is painted over the full area before
    // statusBarsPadding insets the children. The colour therefore reaches behind the status bar
    // while the content starts below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme2.colors.surface.primary)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bar stays fixed and collapsed with no trailing action, and its navigation button is
        // the only path to onBackPressed.
        GalrotixNewTopAppBar(
            behavior = TopAppBarBehavior.Fixed(
                showNavigationButton = true,
                onNavigationButtonClick = onBackPressed,
                title = title ?: stringResource(id = R.string.share_credit),
                trailingType = TopAppTrailingAction.NoTrailingAction,
                state = GalrotixNewTopAppBarState.Collapsed
            )
        )
        // The 32dp horizontal padding gives the description, the code button and the share row the
        // same side inset. Any Resource other than Success, including a failed one, reaches the
        // else branch below and shows the empty loading button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The description falls back to share_referral_code_description when null. Its 16dp
            // vertical padding, together with the button's and the row's, spaces the three blocks
            // evenly.
            Text(
                text = description
                    ?: stringResource(id = R.string.share_referral_code_description),
                modifier = Modifier.padding(vertical = 16.dp),
                color = AppTheme2.colors.content.primary,
                style = AppTheme2.typography.body.medium
            )
            // Until the code has loaded, an empty button in loading state is shown
            when (referralCode) {
                is Success -> GalrotixButton(
                    type = ButtonType.Outlined,
                    size = ImageSize.Medium,
                    content = ButtonContent.Pill(referralCode.data),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    onClick = onReferralCodeClicked,
                    state = ButtonState.Enabled
                )

                else -> GalrotixButton(
                    type = ButtonType.Outlined,
                    size = ImageSize.Medium,
                    content = ButtonContent.Pill(""),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    onClick = onReferralCodeClicked,
                    state = ButtonState.Loading
                )
            }
            // SpaceBetween pins the first icon to the left edge and the last to the right edge,
            // and spreads the middle two evenly. Each icon maps to exactly one ShareOption.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The clip comes before clickable, so the press indication is drawn inside the
                // circle rather than the square 60dp bounds. This icon sends ShareOption.Telegram.
                Image(
                    painter = painterResource(id = R.drawable.ic_telegram),
                    contentDescription = "",
                    modifier = Modifier
                        .size(60.dp)
                        .clip(AppTheme2.shapes.circle)
                        .clickable { onClickShareOption(ShareOption.Telegram) }
                )
                // The SMS icon reports ShareOption.Message, not a value named after SMS.
                Image(
                    painter = painterResource(id = R.drawable.ic_sms),
                    contentDescription = "",
                    modifier = Modifier
                        .size(60.dp)
                        .clip(AppTheme2.shapes.circle)
                        .clickable { onClickShareOption(ShareOption.Message) }
                )
                // This icon sends ShareOption.Email through the same clip-then-clickable chain.
                Image(
                    painter = painterResource(id = R.drawable.ic_email),
                    contentDescription = "",
                    modifier = Modifier
                        .size(60.dp)
                        .clip(AppTheme2.shapes.circle)
                        .clickable { onClickShareOption(ShareOption.Email) }
                )
                // The "more" icon sends ShareOption.General. The caller decides what a general
                // share opens.
                Image(
                    painter = painterResource(id = R.drawable.ic_share_more),
                    contentDescription = "",
                    modifier = Modifier
                        .size(60.dp)
                        .clip(AppTheme2.shapes.circle)
                        .clickable { onClickShareOption(ShareOption.General) }
                )
            }
        }
    }
}
