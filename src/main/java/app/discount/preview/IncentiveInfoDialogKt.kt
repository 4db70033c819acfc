/*
 * Renders an incentive info dialog as a rounded card with three parts: a lock illustration with an
 * optional progress bar, a localized title and prize description, and a full-width close button
 * that pops the navigation back stack. IncentiveInfoDialog reads the NavHostController from
 * LocalNavigation and hands it to navigateBack on click. It must therefore be composed where that
 * local is provided. InfoDescriptionArea emits its two texts straight into the caller's Column.
 * The preview feeds sample data through the same path.
 */
package app.discount.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.architecture.StringResource
import app.incentive.ui.IncentiveInfoDialogUIModel
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import app.theme2.PassengerPreviewTheme
import compose.extension.localized
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.feature.superapp.R

@Composable
fun IncentiveInfoDialog(data: IncentiveInfoDialogUIModel) {
    // Read here during composition because a composition local can only be read from composable
    // code, not from inside the onClick lambda that later uses it.
    val navHostController = LocalNavigation.current
    // Padding comes before background, so the background is drawn inside the padding16 inset and
    // the outer margin stays uncoloured.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = GalrotixTheme.paddings.padding16)
            .background(
                color = MaterialTheme.colors.background,
                shape = GalrotixTheme.shapes.round12,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Illustration panel at least 260dp tall; Arrangement.Center centres the image and bar
        // vertically when they are shorter than that.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 260.dp)
                .background(
                    color = GalrotixTheme.colors.surface.secondary,
                    shape = GalrotixTheme.shapes.round12
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.img_quest_lock),
                contentDescription = null,
                modifier = Modifier.size(190.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding8))
            // The bar is drawn only when progress is non-null; the spacers around it still keep
            // the gap below the image.
            if (data.progress != null) {
                // Progress is a 0 to 1 fraction, so 0.4 fills 60dp of the 150dp track. The 16dp
                // corner radius exceeds half the 8dp height, so the ends render fully rounded.
                LinearProgressIndicator(
                    progress = data.progress.toFloat(),
                    modifier = Modifier
                        .height(8.dp)
                        .width(150.dp)
                        .clip(RoundedCornerShape(16.dp)),
                    color = GalrotixTheme.colors.surface.accent,
                    backgroundColor = GalrotixTheme.colors.border.primary
                )
            }
            Spacer(Modifier.height(GalrotixTheme.paddings.padding16))
        }
        Spacer(Modifier.height(GalrotixTheme.paddings.padding20))
        // The raw value strings are passed on, and InfoDescriptionArea localizes them before
        // display.
        InfoDescriptionArea(data.title.value, data.prizeDescription.value)
        Spacer(Modifier.height(GalrotixTheme.paddings.padding20))
        val text = stringResource(R.string.close_content_description)
        // The same close string serves as both the visible pill label and the accessibility
        // description.
        GalrotixButton(
            type = ButtonType.Ghost,
            size = ImageSize.Large,
            content = ButtonContent.Pill(text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = GalrotixTheme.paddings.padding16),
            contentDescription = stringResource(R.string.close_content_description),
            onClick = {
                navigateBack(navHostController)
            }
        )
    }
}

/**
 * Has no container of its own, so the title and description are laid out by the caller's Column,
 * centred here by its horizontal alignment.
 */
@Composable
fun InfoDescriptionArea(title: String, description: String) {
    Text(
        text = title.localized(),
        modifier = Modifier
            .padding(horizontal = GalrotixTheme.paddings.padding16, vertical = 0.dp)
            .fillMaxWidth(),
        color = GalrotixTheme.colors.content.primary,
        textAlign = TextAlign.Center,
        style = GalrotixTheme.typography.headline.small
    )
    // Small gap that visually separates the headline from the secondary-coloured description.
    Spacer(Modifier.height(GalrotixTheme.paddings.padding4))
    Text(
        text = description.localized(),
        modifier = Modifier
            .padding(horizontal = GalrotixTheme.paddings.padding16, vertical = 0.dp)
            .fillMaxWidth(),
        color = GalrotixTheme.colors.content.tertiary,
        textAlign = TextAlign.Center,
        style = GalrotixTheme.typography.body.medium
    )
}

/**
 * popBackStack returns whether anything was popped; that result is discarded, so a click with
 * nothing to pop gives no feedback.
 */
private fun navigateBack(navController: NavHostController) {
    navController.popBackStack()
}

/**
 * Sample data with progress 0.4f, so the preview shows the progress bar 40% filled.
 */
@Preview
@Composable
fun QuestInfoDialogPreview() {
    PassengerPreviewTheme {
        IncentiveInfoDialog(IncentiveInfoDialogUIModel(0.4f, StringResource.Text("جایزه"), StringResource.Text("سفر برو جایزه بگیر")))
    }
}
