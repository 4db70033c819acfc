/*
 * Shows a confirmation after a rating is submitted: a green tick in a tinted circle, a headline,
 * and two lines of secondary text, followed by a full-width button that calls
 * onConfirmationClicked. The content Box and the button are emitted as two separate top-level
 * children, so how they are stacked depends on the layout the caller places this in. Only the
 * content Box receives the caller's modifier.
 */
package ratingandreview2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import app.resources.compose.painterResource
import app.resources.compose.stringResource
import app.size.ButtonIconStyle
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import app.bellaza.icons.BellazaIcons as Drawables
import app.bellaza.icons.BellazaStrings as Strings
import app.bellaza.icons.BellazaExtraStrings
import app.shapes.CalbevanTheme as AppTheme

@Composable
fun RatingSubmissionConfirmation(
    modifier: Modifier = Modifier,
    onConfirmationClicked: () -> Unit,
) {
    // The caller's modifier applies here alone. The button below sits outside this Box and always
    // uses its own fixed full-width modifier.
    Box(modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
        ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.paddings.p24),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // clip comes before background so the tint is drawn as a circle. padding comes after
            // background, so the tinted circle extends 16 beyond the 32-sized icon on each side.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .clip(AppTheme.shapes.circle)
                    .background(color = AppTheme.colors.surface.positiveLight)
                    .padding(AppTheme.paddings.p16)
            ) {
                Icon(
                    painter = painterResource(Drawables.ic_bellaza_tick_fill_green),
                    contentDescription = null,
                    tint = AppTheme.colors.content.positive,
                    modifier = Modifier.size(AppTheme.paddings.p32),
                )
            }
            // Spacers of 24, 12 and 8 step the gaps down, so the headline stands apart from the
            // icon while the two body lines stay close together.
            Spacer(Modifier.height(AppTheme.paddings.p24))
            Text(
                text = stringResource(BellazaExtraStrings.bellaza_rating_submitted_successfully),
                color = AppTheme.colors.content.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline.small
            )
            Spacer(Modifier.height(AppTheme.paddings.p12))
            Text(
                text = stringResource(Strings.bellaza_thanks_for_your_contribution),
                color = AppTheme.colors.content.secondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body.small
            )
            Spacer(Modifier.height(AppTheme.paddings.p8))
            // This line uses the same secondary colour and small body style as the thanks line
            // above, so the two read as one block under the headline.
            Text(
                text = stringResource(BellazaExtraStrings.bellaza_rating_moderation_description),
                color = AppTheme.colors.content.secondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body.small
            )
        }
    }
    // The button is emitted after the Box at the composable's top level, so it lands wherever the
    // parent layout places its second child. onClick passes the caller's callback straight through
    // without wrapping it.
    CalbevanButton(
        type = ButtonType.Ghost,
        size = SizeLevel.Large,
        buttonContent = ButtonIconStyle.PillIconStyle(title = stringResource(BellazaExtraStrings.bellaza_understood)),
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.paddings.p16),
        onClick = onConfirmationClicked
    )
}
