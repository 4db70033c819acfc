/*
 * Shows the trunk suggestion as a modal bottom sheet with a URL illustration, a centered title and
 * description, and two full-width large pill buttons stacked vertically without a divider. All
 * text and both callbacks come from the caller, so the composable keeps no state of its own. The
 * primary button calls onAcceptSuggestionClick and the ghost button calls onDenySuggestionClick.
 */
package trunksuggestion

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage

/**
 * modifier is applied to the sheet itself, not to the buttons, which always fill the width.
 */
@Composable
fun TrunkSuggestionDialog(
    imageUrl: String,
    title: String,
    description: String,
    acceptSuggestionText: String,
    denySuggestionText: String,
    onAcceptSuggestionClick: () -> Unit,
    onDenySuggestionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Dismissing the sheet without a button tap also calls onDenySuggestionClick, so callers see a
    // dismissal as a refusal, and the deny callback can run from either path.
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Illustration(
            modalImage = IllustrationModalImage.UrlImage(imageUrl = imageUrl)
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            layout = TextAlignment.CenterTextAlignment,
            title = title,
            description = description
        ),
        actionBar = ActionBarConfig.TwoActionVertical(
            hasDivider = false,
            firstAction = {
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(title = acceptSuggestionText),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onAcceptSuggestionClick
                )
            },
            secondAction = {
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(title = denySuggestionText),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onDenySuggestionClick
                )
            }
        ),
        modifier = modifier,
        onDismiss = onDenySuggestionClick
    )
}
