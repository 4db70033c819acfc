/*
 * Renders the price-lock FAQ page: a fixed header with a back arrow and title, then a shimmer, a
 * failure screen or a scrollable list, chosen from the state collected off FaqViewModel. User
 * actions go straight back to the view model. Tapping a question calls toggleFaq with its
 * position, and the failure screen's retry calls loadFaqs. The header is drawn in every state, so
 * back navigation stays available while loading or after an error.
 */
package app.pricelock.faq

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import compose.extension.state
import pricelock.ui.center.PriceLockFailedScreen
import pricelock.ui.center.SubscriptionCardShimmer
import taxi.tap30.passenger.feature.pricelock.R

/**
 * The price-lock questions and answers. Tapping a question opens its answer; only one answer is
 * open at a time, as FaqViewModel keeps a single expanded index.
 */
@Composable
fun FaqScreen(
    viewModel: FaqViewModel,
    onBackClick: () -> Unit,
) {
    // The state is delegated, so each new state the view model emits recomposes the screen.
    val state by viewModel.state()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(GalrotixTheme.colors.surface.primary)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon itself carries the click, so the tappable area is only the 24.dp icon. With
            // no content description, it has no spoken label.
            Icon(
                imageVector = GalrotixTheme.icons.outlined.arrowBack,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onBackClick),
                tint = GalrotixTheme.colors.content.primary,
            )
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                text = stringResource(R.string.price_lock_faq_title),
                color = GalrotixTheme.colors.content.primary,
                style = GalrotixTheme.typography.label.medium,
            )
        }

        when {
            // This branch is checked first, so loading hides both the error screen and any faqs
            // already present.
            state.isLoading -> SubscriptionCardShimmer()
            // An error with nothing loaded offers a retry; faqs kept from an earlier load stay shown.
            state.error != null && state.faqs.isEmpty() -> PriceLockFailedScreen(onRetryClick = viewModel::loadFaqs)
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 16.dp),
            ) {
                // The list is reached when not loading and either there is no error or faqs exist;
                // with no error and an empty list, it draws nothing. Items have no key, so they
                // are tracked by position, and that same index is sent to toggleFaq and compared
                // with expandedFaqIndex.
                itemsIndexed(state.faqs) { index, faq ->
                    val expanded = state.expandedFaqIndex == index
                    // clickable comes before padding, so the whole item, including its 16 by 12 dp
                    // padding, responds to taps.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { viewModel.toggleFaq(index) }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                    ) {
                        Column {
                            Text(
                                text = faq.question,
                                color = GalrotixTheme.colors.content.primary,
                                style = GalrotixTheme.typography.label.medium,
                            )
                            // A collapsed item holds only its question. The spacer and answer are
                            // emitted only for the expanded index, so a value that matches no
                            // index leaves every answer closed.
                            if (expanded) {
                                Spacer(modifier = Modifier.size(8.dp))
                                Text(
                                    text = faq.answer,
                                    color = GalrotixTheme.colors.content.secondary,
                                    style = GalrotixTheme.typography.body.medium,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
