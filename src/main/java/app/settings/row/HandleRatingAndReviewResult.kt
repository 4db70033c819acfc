/*
 * Watches the current back stack entry's saved state for a Boolean rating-and-review result under
 * a fixed key, and hands each non-null value to the caller's callback. The stored value is cleared
 * before the callback runs, so a restarted collection does not see it again.
 */
package app.settings.row

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.SavedStateHandle
import app.compositionlocal.LocalNavigation
import kotlinx.coroutines.flow.filterNotNull

private const val KEY_RATING_AND_REVIEW_RESULT = "rating-and-review-result"

@Composable
internal fun HandleRatingAndReviewResult(
    onRatingAndReviewResult: (isLiked: Boolean) -> Unit,
) {
    val currentBackStackEntry = LocalNavigation.current.currentBackStackEntry
    val savedStateHandle = currentBackStackEntry?.savedStateHandle

    // Keyed on the handle, so collection restarts when the back stack entry changes. With no
    // entry, nothing is collected.
    LaunchedEffect(savedStateHandle) {
        if (savedStateHandle != null) {
            savedStateHandle
                .getStateFlow<Boolean?>(KEY_RATING_AND_REVIEW_RESULT, null)
                .filterNotNull()
                .collect { savedStateHandle.dispatchRatingAndReviewResult(it, onRatingAndReviewResult) }
        }
    }
}

// Clears the stored result so it is handled only once, then passes it on.
private fun SavedStateHandle.dispatchRatingAndReviewResult(
    isLiked: Boolean,
    onRatingAndReviewResult: (isLiked: Boolean) -> Unit,
) {
    // Writing null makes the state flow emit null, which filterNotNull drops.
    set<Boolean>(KEY_RATING_AND_REVIEW_RESULT, null)
    onRatingAndReviewResult(isLiked)
}
