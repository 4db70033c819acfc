package ridepreview.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import app.theme2.PassengerPreviewTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import guide.dialog.GuideDialogUiModel
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.feature.ridepreview.R

@Composable
fun PreviewRidePreviewGuideDialog() {
    PassengerPreviewTheme {
        RidePreviewGuideDialog(
            modifier = Modifier.fillMaxSize(),
            data = GuideDialogUiModel(
                title = "Guide Title",
                rules = persistentListOf(
                    "Guide 1",
                    "Guide 2",
                    "Guide 3",
                ),
                disclaimer = "Disclaimer"
            )
        )
    }
}

@Composable
fun RidePreviewGuideDialog(
    data: GuideDialogUiModel,
    modifier: Modifier = Modifier
) {
    // Read during composition so the button's click lambda can pop the back stack without looking
    // up the navigation local itself.
    val controller = LocalNavigation.current

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order matters: clip comes before background so the fill follows the rounded top
        // corners, and padding comes after background so the 16dp sits inside the coloured sheet.
        // align(BottomCenter) pins the sheet to the bottom of the outer Box even though the Box
        // aligns content to TopStart.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(GalrotixTheme.shapes.topRound16)
                .background(GalrotixTheme.colors.surface.primary)
                .padding(16.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative, so it has no content description; the title text next to
                // it carries the meaning.
                Icon(
                    painter = painterResource(id = R.drawable.ic_guide),
                    contentDescription = null,
                    tint = GalrotixTheme.colors.content.primary
                )
                Text(
                    text = data.title,
                    modifier = Modifier
                        .padding(horizontal = 6.dp),
                    style = GalrotixTheme.typography.label.small
                )
            }
            Spacer(modifier = Modifier.size(16.dp))
            // Every rule, including the last, is followed by a 16dp spacer. With an empty list,
            // only the 16dp spacer under the header remains before the disclaimer area.
            data.rules.forEach { rule ->
                RuleItem(rule)
                Spacer(modifier = Modifier.size(16.dp))
            }
            // Padding is applied before background, so the top 8dp is a gap outside the secondary
            // surface. When disclaimer is null this Box has no child, the coloured area has zero
            // height, and only the 8dp gap remains.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .background(GalrotixTheme.colors.surface.secondary),
                contentAlignment = Alignment.TopStart
            ) {
                data.disclaimer?.let { disclaimerContent ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_attention),
                                contentDescription = null,
                                tint = GalrotixTheme.colors.content.primary
                            )
                            Text(
                                text = stringResource(id = R.string.guide_disclaimer_title),
                                modifier = Modifier
                                    .padding(horizontal = 8.dp),
                                style = GalrotixTheme.typography.label.small
                            )
                        }
                        // Indented 8dp to match the disclaimer title text beside the attention
                        // icon.
                        Text(
                            text = disclaimerContent,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .padding(top = 8.dp),
                            color = GalrotixTheme.colors.content.secondary,
                            style = GalrotixTheme.typography.body.small
                        )
                    }
                }
            }
            GalrotixButton(
                type = ButtonType.Primary,
                size = ImageSize.Large,
                content = ButtonContent.Pill(title = stringResource(id = R.string.got_it)),
                state = ButtonState.Enabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                // Closes the dialog by leaving its navigation destination
                onClick = { controller.popBackStack() }
            )
        }
    }
}

@Composable
fun RuleItem(
    text: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Top alignment keeps the bullet beside the first line when a rule wraps onto several
        // lines.
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            // Bullet dot in front of the rule text
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .size(6.dp)
                    .clip(GalrotixTheme.shapes.circle)
                    .background(GalrotixTheme.colors.content.primary)
            )
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = GalrotixTheme.colors.content.secondary,
                style = GalrotixTheme.typography.body.small
            )
        }
    }
}
