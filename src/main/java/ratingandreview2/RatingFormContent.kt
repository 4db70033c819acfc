/*
 * Lays out the rating form as a column: a header with the state's title and close action, a
 * centered question, the star picker bound to state.selectedScore, and a submit button at the
 * bottom. It keeps no state of its own, so score picks and submit clicks go straight to the
 * callbacks, and the next state passed in decides what is shown.
 */
package ratingandreview2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.bellaza.icons.BellazaStrings as AppStrings
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import app.resources.compose.stringResource
import map.state.Loading
import app.shapes.CalbevanTheme as AppTheme
import ratingandreview.RatingAndReviewViewModel

@Composable
fun RatingFormContent(
    state: RatingAndReviewViewModel.State,
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
    onScoreSelected: (Int) -> Unit,
    onSubmitClicked: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RatingAndReviewHeader(
            title = state.title,
            onCloseClicked = onCloseClicked
        )

        Spacer(Modifier.height(AppTheme.paddings.p8))

        Text(
            text = stringResource(AppStrings.bellaza_poi_rating_question),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.paddings.p16),
            color = AppTheme.colors.content.secondary,
            style = AppTheme.typography.body.small,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(AppTheme.paddings.p16))

        RatingStarPicker(
            rating = state.selectedScore,
            onScoreSelected = onScoreSelected
        )

        // This weighted spacer takes all leftover height, which pushes the submit button to the
        // bottom when the modifier gives the column a bounded height.
        Spacer(Modifier.weight(1f))

        // The button shows its loading state only while submitResult is Loading, and any other
        // value leaves it enabled.
        CalbevanButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.paddings.p16),
            type = ButtonType.Primary,
            size = SizeLevel.Large,
            buttonContent = ButtonIconStyle.PillIconStyle(
                title = stringResource(AppStrings.bellaza_submit)
            ),
            onClick = onSubmitClicked,
            state = if (state.submitResult is Loading) ButtonState.LoadingState
            else ButtonState.EnabledState
        )
    }
}
