/*
 * Draws a full-screen notice for moving up a loyalty tier, built from a SeasonChange for the texts
 * and a TierType for the images and tier name. A fixed-height header stacks the tier background,
 * the level badge and the season title. Below it come a centred headline naming the tier, a
 * progress bar for the tier, a divider, the scrollable season text and a confirm button. The only
 * state it keeps is the body's scroll position. Tapping the button just calls the caller's
 * onConfirmClick.
 */
package loyalty.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import loyalty.component.LoyaltyTierUpgradeProgress
import loyalty.getBackgroundImage
import loyalty.getLevelImage
import loyalty.getName
import app.theme2.GalrotixTheme as AppTheme2
import taxi.tap30.passenger.datastore.SeasonChange
import taxi.tap30.passenger.datastore.TierType
import taxi.tap30.passenger.feature.loyalty.R

/**
 * Stateless apart from scrolling: the caller supplies the content and handles the confirm action,
 * such as closing or navigating away.
 */
@Composable
fun LoyaltyTierUpgrade(
    data: SeasonChange,
    tierType: TierType,
    onConfirmClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Context turns the tier's name resource into text, which then fills the format argument
    // of the headline string.
    val context = LocalContext.current
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The background comes before statusBarsPadding in the chain, so the surface colour also
        // fills the status-bar area while the content starts below it.
        Column(
            modifier = Modifier
                .background(color = AppTheme2.colors.surface.primary)
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // In a Box, later children draw over earlier ones, so the badge and title sit on top
            // of the background image inside this 200dp band.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // FillWidth scales the image to the header's width and keeps its aspect ratio, so
                // a tall image can reach past the band's height. It has no content description
                // because it is decorative.
                Image(
                    painter = painterResource(
                        id = tierType.getBackgroundImage(),
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.FillWidth,
                )
                // SpaceBetween places the first child at the top and the last at the bottom. The
                // empty zero-size Spacer therefore pins the title to the lower edge and leaves the
                // badge midway between.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(12.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier)
                    Image(
                        painter = painterResource(
                            id = tierType.getLevelImage(),
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .width(80.dp)
                            .height(60.dp)
                    )
                    // The title is fixed to white because it is drawn over the tier image, not
                    // over a theme surface.
                    Text(
                        text = data.title,
                        color = Color.White,
                        style = AppTheme2.typography.headline.xSmall
                    )
                }
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                text = stringResource(
                    id = R.string.loyalty_tier_upgrade_title,
                    context.getString(tierType.getName())
                ),
                color = AppTheme2.colors.content.primary,
                style = AppTheme2.typography.label.medium,
                textAlign = TextAlign.Center,
            )
            // The progress indicator gets only the tier type, so what it shows depends on the tier
            // alone.
            LoyaltyTierUpgradeProgress(
                tierType = tierType,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
            )
            // A 1dp box filled with the border colour acts as the divider between the header area
            // and the body.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = AppTheme2.colors.border.primary)
                    .height(1.dp)
            )
            // weight(1f) gives this column all the height left over, so the button stays at the
            // bottom. Only a long season text scrolls, and the header stays in place.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    text = data.text,
                    color = AppTheme2.colors.content.primary,
                    style = AppTheme2.typography.body.small
                )
            }
            // The Pill button shows only the localized "next" label and passes clicks straight to
            // onConfirmClick.
            GalrotixButton(
                type = ButtonType.Primary,
                size = ImageSize.Medium,
                content = ButtonContent.Pill(
                    title = stringResource(id = R.string.loyalty_tier_upgrade_next),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                onClick = onConfirmClick
            )
        }
    }
}
