/*
 * Builds the referral plan screen from a ready-made ReferralPlanUiModel and reports clicks through
 * three callbacks, holding no state of its own besides the scroll position. The body is a Column
 * split into a scrolling part and a fixed button footer. The scrolling part shows a header image,
 * a title, a description, one row per reward, and an optional rules section. A circular back
 * button is laid over the top-start corner of the same outer Box.
 */
package referral.ui.referralplan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.referral.ReferralPlanUiModel
import app.text3.ColorPalette
import app.theme2.GalrotixTheme as AppTheme2
import app.theme2.PassengerPreviewTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import referral.ui.component.ReferralRewardItem
import referral.ui.component.ReferralRules
import taxi.tap30.R

/**
 * Only renders what it is given: the image, texts, rewards and rules come from data, and each
 * click is handed straight to its callback. The caller's modifier applies only to the outer Box.
 */
@Composable
fun ReferralPlanScreenContent(
    data: ReferralPlanUiModel,
    onCopyLinkButtonClick: () -> Unit,
    onShareButtonClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A Box is used so the back button can overlap the content. Status-bar padding sits on this
    // Box, so both the content and the overlaid button start below the status bar.
    Box(
        modifier = modifier
            .fillMaxSize()
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this Column only the height left once the footer Column is
            // measured. The buttons therefore stay pinned at the bottom while everything above
            // them scrolls. The weight also gives verticalScroll a bounded height.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The gradient fades from blue100 at the top to transparent at the bottom. With
                // 22dp padding around the 192dp image, the header is 236dp tall.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(
                                listOf(ColorPalette.blue100, Color.Transparent)
                            )
                        )
                        .padding(22.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        modifier = Modifier.size(192.dp),
                        painter = painterResource(data.image),
                        contentDescription = null
                    )
                }
                // The Text has no fillMaxWidth, so TextAlign.Center only shows between wrapped
                // lines. A one-line title sits at the start, following the parent's
                // Alignment.Start.
                Text(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 16.dp),
                    text = data.title.value,
                    color = AppTheme2.colors.content.primary,
                    textAlign = TextAlign.Center,
                    style = AppTheme2.typography.headline.small
                )
                Text(
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 16.dp)
                        .padding(horizontal = 16.dp),
                    text = data.description.value,
                    color = AppTheme2.colors.content.secondary,
                    style = AppTheme2.typography.body.medium
                )
                // Rewards render in list order, and an empty list adds nothing. Each item has 8dp
                // vertical padding, so two neighbouring items end up 16dp apart.
                for (reward in data.rewards) {
                    ReferralRewardItem(
                        reward,
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                    )
                }
                // The divider, the rules and the trailing 16dp spacer are all skipped when there
                // are no rules. In that case the scroll area ends right after the last reward's
                // padding.
                if (data.rules.isNotEmpty()) {
                    Divider(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 16.dp),
                        color = AppTheme2.colors.border.primary,
                        thickness = 1.dp
                    )
                    ReferralRules(
                        data.rules,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 16.dp)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
            // This footer sits outside the scrolling Column, so both buttons stay visible whatever
            // the scroll position. It has 16dp of padding on every side.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This is the copy-link button, drawn in the ghost style with a copy icon on a
                // tertiary surface. Its click goes straight to onCopyLinkButtonClick.
                GalrotixButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = ButtonType.Ghost,
                    backgroundColor = AppTheme2.colors.surface.tertiary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(R.string.referral_copy_button_title),
                        iconContent = ButtonIcon.ButtonIconVector(Icons.Filled.ContentCopy)
                    ),
                    onClick = onCopyLinkButtonClick,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The share button uses the primary style with no icon, and its click goes
                // straight to onShareButtonClick.
                GalrotixButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = ButtonType.Primary,
                    backgroundColor = AppTheme2.colors.content.primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(R.string.referral_share_button_title),
                    ),
                    onClick = onShareButtonClick,
                )
            }
        }
        // This Box is declared after the Column and has zIndex 1, so it draws above the scrolling
        // header. The padding comes before size, which places the 24dp circle 16dp in from the
        // corner. The clip comes before the background and clickable, so the fill and the click
        // ripple are drawn inside the circle.
        Box(
            modifier = Modifier
                .zIndex(1f)
                .padding(16.dp)
                .size(24.dp)
                .clip(AppTheme2.shapes.circle)
                .background(AppTheme2.colors.surface.primary)
                .clickable { onBackClick() }
                .align(Alignment.TopStart),
            contentAlignment = Alignment.TopStart
        ) {
            // The back icon has no content description.
            Icon(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = null
            )
        }
    }
}

@Composable
fun PreviewReferralPlanScreen() {
    PassengerPreviewTheme {
    }
}
