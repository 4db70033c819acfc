/*
 * Renders the card shown when an incentive prize is won. It has an illustration panel, a fixed
 * congratulation headline, the prize title and description from IncentiveWinDialogUIModel, and a
 * claim button. The composable holds no state of its own. The caller owns the model and the claim
 * action. The button's appearance follows data.isLoading, so the caller shows progress by passing
 * a model with that flag set to true.
 */
package app.discount.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.designsystem.extension.localized
import app.incentive.ui.IncentiveWinDialogUIModel
import app.theme2.GalrotixTheme as AppTheme2
import app.theme2.PassengerPreviewTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.feature.superapp.R

@Composable
fun IncentiveWinDialog(
    data: IncentiveWinDialogUIModel,
    onClaimQuestClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding is applied before background, so the 16 padding stays outside the rounded background
    // and acts as an outer margin around the card.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .padding(AppTheme2.paddings.padding16)
            .background(
                color = MaterialTheme.colors.background,
                shape = AppTheme2.shapes.round12,
            )
    ) {
        // The panel is at least 200dp tall and the image is 160dp, so at minimum height the
        // centered image has 20dp of free space above and below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 200.dp)
                .background(
                    color = AppTheme2.colors.surface.positiveLight,
                    shape = AppTheme2.shapes.round12
                ),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_quest_win),
                contentDescription = stringResource(R.string.win_dialog_image_description),
                modifier = Modifier.size(width = 135.dp, height = 160.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
        }
        Spacer(modifier = Modifier.height(AppTheme2.paddings.padding24))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme2.paddings.padding16),
            text = stringResource(R.string.you_win),
            textAlign = TextAlign.Center,
            style = AppTheme2.typography.headline.small
        )

        Spacer(modifier = Modifier.height(AppTheme2.paddings.padding6))

        // Prize title and description come from the model and pass through localized() before
        // display. The headline above is a fixed resource string instead.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme2.paddings.padding16),
            text = data.prizeTitle.localized(),
            textAlign = TextAlign.Center,
            color = AppTheme2.colors.content.tertiary,
            style = AppTheme2.typography.body.medium
        )

        // Without fillMaxWidth this text is only as wide as its content and is centered by the
        // Column. TextAlign.Center only matters once it wraps onto several lines.
        Text(
            modifier = Modifier.padding(horizontal = AppTheme2.paddings.padding16),
            text = data.prizeDescription.localized(),
            textAlign = TextAlign.Center,
            color = AppTheme2.colors.content.tertiary,
            style = AppTheme2.typography.body.medium
        )

        // The button's own 16 padding adds to this spacer, so the visible gap between the
        // description and the button is padding10 plus padding16.
        Spacer(modifier = Modifier.height(AppTheme2.paddings.padding10))

        GalrotixButton(
            type = ButtonType.Primary,
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme2.paddings.padding16),
            content = ButtonContent.Pill(stringResource(R.string.get_reward)),
            contentDescription = stringResource(R.string.close_content_description),
            onClick = onClaimQuestClick,
            size = ImageSize.Large,
            state = if (data.isLoading) ButtonState.Loading else ButtonState.Enabled
        )
    }
}

@Preview(showBackground = true)
@Composable
fun QuestWinDialogPreview() {
    // Uses fixed sample strings and isLoading false, so the preview shows the button enabled.
    PassengerPreviewTheme {
        IncentiveWinDialog(
            data = IncentiveWinDialogUIModel(
                title = app.architecture.StringResource.Text("Title"),
                prizeTitle = "PrizeTitle",
                prizeDescription = "Prize description",
                isLoading = false
            ),
            onClaimQuestClick = {}
        )
    }
}
