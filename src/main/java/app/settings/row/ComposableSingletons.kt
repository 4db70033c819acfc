/*
 * Holds two composable lambdas as shared single instances: one maps each state of a loadable
 * rating-and-review model to its UI, and the other stacks sample states for preview. The first
 * takes an AnimatedContentScope receiver, so it fits as the content block of AnimatedContent. Both
 * loaded variants and the loading row share a 26dp minimum height, so the slot does not collapse
 * while data arrives. The second feeds fixed Loaded and Loading values through
 * NewPreviewRatingAndReview.
 */
package app.settings.row

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.designsystem.shimmer.CalbevanShimmerAnimation
import app.poi.ui.RatingAndReviewUiModel
import app.shapes.CalbevanTheme
import map.state.Failed
import map.state.Loadable
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded

object ComposableSingletons {
    val lambda1: @Composable (AnimatedContentScope.(Loadable<RatingAndReviewUiModel>) -> Unit) =
        { loadable ->
            when (loadable) {
                is Loaded -> {
                    val data = loadable.data
                    // Loaded with null data is a finished load that found nothing, so it shows the
                    // empty-state row instead of a placeholder.
                    if (data == null) {
                        NewPreviewRatingAndReviewNotExist(modifier = Modifier.heightIn(min = 26.dp))
                    } else {
                        NewPreviewRatingAndReviewFillContent(
                            model = data,
                            modifier = Modifier.heightIn(min = 26.dp)
                        )
                    }
                }

                Loading -> {
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 26.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start) {
                        // A 150 by 12dp bar clipped to the r8 shape stands in for the rating text
                        // while loading.
                        CalbevanShimmerAnimation(
                            modifier = Modifier
                                .width(150.dp)
                                .height(12.dp)
                                .clip(CalbevanTheme.shapes.r8)
                        )
                        // Takes all the width left in the full-width row, which pins the shimmer
                        // to the start edge.
                        Spacer(Modifier.weight(1f))
                    }
                }

                is Failed -> {

                }

                NotLoaded -> {

                }
            }
        }
    val lambda2: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(CalbevanTheme.paddings.p8),
            horizontalAlignment = Alignment.Start
        ) {
            // The samples cover two differing first values, a zero middle value, a Loaded with
            // null data and the Loading state, with the rows spaced by p8.
            NewPreviewRatingAndReview(Loaded(RatingAndReviewUiModel(3.1f, 123, 150)))
            NewPreviewRatingAndReview(Loaded(RatingAndReviewUiModel(3.6f, 123, 150)))
            NewPreviewRatingAndReview(Loaded(RatingAndReviewUiModel(3.1f, 0, 18)))
            NewPreviewRatingAndReview(Loaded(null))
            NewPreviewRatingAndReview(Loading)
        }
    }
}
