/*
 * Shows an in-app alert when a favorite add or edit request finishes, and leaves the screen after
 * a success. The effect restarts each time addingState changes.
 */
package addfavorite.sideeffects

import alert.InAppAlert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import inappalert.InAppAlertViewModel
import org.koin.compose.viewmodel.koinViewModel
import app.resource.Failure
import app.resource.Resource
import app.resource.Success
import taxi.tap30.riderequest.R

@Composable
fun HandleAddingState(
    addingState: Resource<Unit>,
    isEdited: Boolean,
    popMainBackStack: () -> Unit,
) {
    val viewModel: InAppAlertViewModel = koinViewModel()
    // The text is resolved here, during composition, because stringResource is composable and
    // cannot be called inside the LaunchedEffect coroutine.
    val message =
        if (isEdited) stringResource(R.string.message_favorite_edited_successfully_title) else stringResource(
            R.string.message_favorite_added_successfully_title
        )
    LaunchedEffect(key1 = addingState) {
        if (addingState is Success) {
            viewModel.showAlert(
                InAppAlert.Success(message)
            )
            popMainBackStack()
        } else if (addingState is Failure) {
            // A Failure without a title shows no alert. Any other Resource state is ignored.
            addingState.title?.let {
                viewModel.showAlert(
                    InAppAlert.Failure(it)
                )
            }
        }
    }

}
