package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.safety3.TalmeZaButtonUiModel
import app.safety3.TalmeZaDetailsUiModel
import passenger.safety.media.TalmeZaDetailsScaffold
import app.resource.Resource

/**
 * Stateless: the state and every callback go straight to the scaffold, so click handling stays
 * with the caller.
 */
@Composable
fun TalmeZaDetailsScreen(
    state: Resource<TalmeZaDetailsUiModel?>,
    onRetryClick: () -> Unit,
    onBackPressed: () -> Unit,
    onPrimaryButtonClick: (TalmeZaButtonUiModel) -> Unit,
    onSecondaryButtonClick: (TalmeZaButtonUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    TalmeZaDetailsScaffold(
        state = state,
        onBackPressed = onBackPressed,
        onRetryClick = onRetryClick,
        onPrimaryButtonClick = onPrimaryButtonClick,
        onSecondaryButtonClick = onSecondaryButtonClick,
        modifier = modifier
    )
}
