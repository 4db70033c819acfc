/*
 * Registers a bottom-sheet destination whose optional string argument seeds an editable comment,
 * kept in Compose state and handed to the submit callback when the sheet's submit button is
 * clicked.
 */
package app.nps.comment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.nps.navigation.NpsRoute
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet

@OptIn(ExperimentalMaterialNavigationApi::class)
internal fun NavGraphBuilder.npsCommentDestination(
  route: String,
  commentArgName: String,
  onSubmitCommentButtonClicked: (String) -> Unit,
  onDismissClick: () -> Unit,
) {
    bottomSheet(
        route = route,
        arguments = listOf(
            navArgument(commentArgName) {
                type = NavType.StringType
                // Nullable so the route can be opened without a comment; a missing value becomes
                // an empty text field below.
                nullable = true
            },
        ),
    ) { backStackEntry ->
        val comment = NpsRoute.EditCommentRoute.getComment(backStackEntry.arguments)
        // Keyed on comment, so a different incoming comment resets the edited text, while edits
        // otherwise survive recomposition.
        var feedbackText by remember(comment) { mutableStateOf(comment ?: "") }
        // Input longer than 1000 characters is dropped, not truncated, so pasting 1001 characters
        // leaves the previous text unchanged.
        NpsCommentBottomSheet(
            comment = feedbackText,
            onCommentChanged = { if (it.length <= 1000) feedbackText = it },
            onDismissClick = onDismissClick,
            onSubmitCommentButtonClicked = { onSubmitCommentButtonClicked(feedbackText) },
        )
    }
}
