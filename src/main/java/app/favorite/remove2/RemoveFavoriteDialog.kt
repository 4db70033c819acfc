/*
 * Shows a bottom-sheet confirmation for removing a favorite, with a warning icon, a title and
 * description, and a cancel button and a destructive remove button. The composable holds no state
 * of its own. It gets RemoveFavoriteViewModel from Koin, reads its state for the remove button,
 * and forwards every user action to the view model. System back, a tap on the area outside the
 * sheet and the sheet's own dismiss all call backClicked, so these three ways out share one path.
 */
package app.favorite.remove2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import actionbar.ActionBarConfig
import platform2.BackHandler
import app.favorite.remove2.RemoveFavoriteViewModel
import app.favorite.remove.HandleRemoveFavoriteActions
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import ui.modal.CalbevanModalBottomSheet
import ui.modal.ModalImage
import app.ui.paragraph.CalbevanParagraphConfig
import app.ui.paragraph.ParagraphLayout
import app.ui.viewmodel.state
import org.koin.androidx.compose.koinViewModel

@Composable
fun RemoveFavoriteDialog() {
    // Resolved through Koin's ViewModel lookup, so recompositions reuse the same instance instead
    // of creating a new one.
    val viewModel = koinViewModel<RemoveFavoriteViewModel>()
    // Read through a delegate, so any state change recomposes the readers; here only the remove
    // button's state reads it.
    val state by viewModel.state()

    // Receives a lambda that returns the view model, not the instance itself.
    HandleRemoveFavoriteActions { viewModel }
    // A system back press goes to backClicked, the same handler as the outside tap and onDismiss.
    BackHandler { viewModel.backClicked() }

    // The full-screen Box catches taps outside the sheet. Indication is null, so no ripple shows.
    // The interaction source is remembered so it survives recomposition. Bottom-center alignment
    // keeps the sheet at the bottom edge, inset by the p8 padding.
    Box(
        Modifier
            .fillMaxSize()
            .padding(CalbevanTheme.paddings.p8)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = viewModel::backClicked,
            ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Cancel calls cancelClicked rather than backClicked, so the view model receives the two
        // as separate events. Only the remove button takes a state from the view model.
        CalbevanModalBottomSheet(
            modalImage = ModalImage.Spot(
                backgroundSize = 56.dp,
                icon = BellazaIcons.ic_bellaza_exclamation_fill,
                iconSize = 28.dp,
                tint = CalbevanTheme.colors.content.negative,
                backgroundColor = CalbevanTheme.colors.surface.negativeLight
            ),
            paragraphConfig = CalbevanParagraphConfig(
                layout = ParagraphLayout.Default,
                title = stringResource(BellazaStrings.bellaza_remove_selected_address),
                description = stringResource(BellazaStrings.bellaza_are_you_sure_you_want_to_delete_this_address),
            ),
            actionBarConfig = ActionBarConfig.TwoActionHorizontal(
                false,
                firstAction = {
                    CalbevanButton(
                        type = ButtonType.Ghost,
                        size = SizeLevel.Large,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = viewModel::cancelClicked,
                        buttonContent = ButtonIconStyle.PillIconStyle(
                            title = stringResource(BellazaStrings.bellaza_cancellation)
                        )
                    )
                },
                secondAction = {
                    val buttonState = state.removeButtonState
                    CalbevanButton(
                        type = ButtonType.Destructive,
                        size = SizeLevel.Large,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = viewModel::removeClicked,
                        buttonContent = ButtonIconStyle.PillIconStyle(
                            title = stringResource(BellazaStrings.bellaza_remove)
                        ),
                        state = buttonState
                    )
                }
            ),
            onDismiss = viewModel::backClicked,
        )
    }
}
