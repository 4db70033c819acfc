/*
 * Pairs a rating number with its visual state. Content builds the accessibility semantics first,
 * then hands the resulting modifier to the state's Draw, so every state is drawn with those
 * semantics already attached.
 */
package ratingslider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import passenger.feature.nps.R

internal data class RatingItem(val value: Int, val state: RatingItemState) {

    @Composable
    fun Content(modifier: Modifier) {
        // Only SelectedState reports selected, and both other states report false.
        val selected = when (state) {
            RatingItemState.NumberState -> false
            RatingItemState.UnselectedState -> false
            RatingItemState.SelectedState -> true
        }
        // The value goes in as plain digits from toString, unlike the localized number drawn on
        // screen.
        val description = stringResource(R.string.content_description_rate, value.toString())
        // Accessibility reads only the selection state and the rate description
        modifier
            .clearAndSetSemantics {
                this.selected = selected
                this.contentDescription = description
            }
            .let { state.Draw(it, value) }
    }

}
