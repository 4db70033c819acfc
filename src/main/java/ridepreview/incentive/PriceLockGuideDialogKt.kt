package ridepreview.incentive

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import taxi.tap30.passenger.feature.ridepreview.R

@Composable
fun PriceLockGuideDialog(
    modifier: Modifier = Modifier // Allow a Modifier to be passed by the caller, defaulting to an empty one.
) {
    // The button pops whatever is on top of this controller's back stack, so this dialog must be
    // shown as its own navigation destination or the wrong screen is closed.
    val navController: NavHostController = LocalNavigation.current
    // Use Box as the main container to easily position the button at the bottom.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(GalrotixTheme.colors.surface.primary) // Set background color for the whole dialog
    ) {
        // Column to hold the main content (Image + Rules)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                // Add padding at the bottom to ensure content isn't hidden behind the button.
                .padding(bottom = 100.dp)
        ) {
            // Title section
            HaminSpacer(SpacerSize.Type12)
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                text = stringResource(R.string.preview_price_lock_onboarding_title),
                style = GalrotixTheme.typography.label.medium,
                color = GalrotixTheme.colors.content.secondary,
                textAlign = TextAlign.Center
            )

            // Image section
            HaminSpacer(SpacerSize.Type12)
            // The clip comes after the padding and the height, so the rounded corners sit on the
            // inset 220dp frame rather than on the full width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(220.dp)
                    .clip(RoundedCornerShape(16.dp))
            ) {
                // Crop fills the whole frame and cuts off the overflow, and the clip above rounds
                // the cut edges. A null description leaves the image out of accessibility
                // services.
                Image(
                    painter = painterResource(id = R.drawable.img_price_lock_onboarding),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
            }
            HaminSpacer(SpacerSize.Type24)

            // Rules
            RuleItem(
                text = stringResource(R.string.price_lock_rule_1),
                iconRes = R.drawable.ic_discount,
                modifier = Modifier.padding(horizontal = 20.dp)
            )
            HaminSpacer(SpacerSize.Type16)
            RuleItem(
                text = stringResource(R.string.price_lock_rule_2),
                iconRes = R.drawable.ic_lightning_bolt,
                modifier = Modifier.padding(horizontal = 20.dp)
            )
            HaminSpacer(SpacerSize.Type16)
            RuleItem(
                text = stringResource(R.string.price_lock_rule_3),
                iconRes = R.drawable.ic_person_fill,
                modifier = Modifier.padding(horizontal = 20.dp)
            )
        }

        // This Box holds the button.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(GalrotixTheme.colors.surface.primary) // Background for the button area
                .padding(16.dp) // Padding around the button
        ) {
            // This button overlays the bottom of the Column, which is not scrollable. The 100dp
            // bottom padding there must stay at least the button height plus the 32dp of padding
            // here, or the last rule ends up behind this opaque background.
            GalrotixButton(
                onClick = { navController.popBackStack() },
                size = ImageSize.Large, content = ButtonContent.Pill("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645"),
                type = ButtonType.Ghost,

                modifier = Modifier.fillMaxWidth(),
                state = ButtonState.Enabled
            )
        }
    }
}


/**
 * A reusable composable for displaying a single rule with an icon and text.
 *
 * @param text The string to display for the rule.
 * @param iconRes The drawable resource ID for the icon.
 * @param modifier A [Modifier] to be applied to this composable.
 */
@Composable
fun RuleItem(
    text: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        // Top alignment keeps the icon beside the first line when the rule text wraps onto several
        // lines.
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null, // Decorative icon
                modifier = Modifier.size(24.dp),
                tint = GalrotixTheme.colors.content.primary
            )

            // The horizontal padding sets the 8dp gap after the 24dp icon and an equal margin at
            // the end, before the text wraps.
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 8.dp),
                style = GalrotixTheme.typography.body.small,
                color = GalrotixTheme.colors.content.tertiary
            )
        }
    }
}
