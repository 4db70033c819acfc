package app.pricelock.ui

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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.subscription.PriceLock
import app.subscription.Subscription
import app.theme2.GalrotixTheme

import compose.extension.LaunchOnce
import compose.extension.state

import feature.pricelock.ui.PriceLockViewModel

import pricelock.ui.center.PriceLockFailedScreen
import pricelock.ui.center.SubscriptionCard
import pricelock.ui.center.SubscriptionCardShimmer

import taxi.tap30.passenger.feature.pricelock.R

@Composable
internal fun PriceLockHistoryScreen(
    navController: NavController,
    viewModel: PriceLockViewModel,
    onBackPressed: () -> Unit,
    onSubscriptionClick:  (Subscription) -> Unit
) {
    val screenState by viewModel.state()
    LaunchOnce {
        viewModel.onLaunch("price_lock_center_screen_open")
    }
    // On a renewal request the subscription is stored on the view model before navigating, so it
    // is already set when the route preview destination opens.
    PriceLockHistoryContent(
        evvoDex = screenState.evvoDex,
        onBackPressed = onBackPressed,
        onRetryClick = viewModel::retry,
        onRenewalRequest = {
            viewModel.setLocalData(it)
            navController.navigate("price_lock_route_preview")
        },
        onSubscriptionClick = onSubscriptionClick
    )
}

@Composable
fun PriceLockHistoryContent(
    evvoDex: Resource<PriceLock>,
    onBackPressed: () -> Unit,
    onRetryClick: () -> Unit,
    onRenewalRequest: (Subscription) -> Unit,
    onSubscriptionClick: (Subscription) -> Unit
) {

    // The background is applied before statusBarsPadding, so the surface colour fills the area
    // behind the status bar while the content starts below it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(GalrotixTheme.colors.surface.primary)
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = GalrotixTheme.icons.outlined.arrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(onClick = onBackPressed),
                    tint = GalrotixTheme.colors.content.primary
                )
                Spacer(modifier = Modifier.size(12.dp))
                Text(
                    text = stringResource(R.string.price_lock_center_history),
                    color = GalrotixTheme.colors.content.primary,
                    style = GalrotixTheme.typography.label.medium
                )
            }


            // Idle renders nothing here, so the screen shows just the header until the state
            // changes.
            when (evvoDex) {
                is Loading -> {
                    PriceLockCenterShimmer()
                }

                is Success -> evvoDex.data?.apply {
                    // A Success whose data is null skips this block and shows only the header, as
                    // Idle does. An empty history shows EmptyPage instead of an empty list.
                    if (this.history.isNotEmpty()) {
                        // weight(1f) makes the list take the space left under the header row in
                        // the parent Column.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .weight(1f),
                            contentPadding = PaddingValues(bottom = 16.dp)) {
                            buildHistoryItems(
                                evvoDex = this@apply,
                                onSubscriptionClick = onSubscriptionClick,
                                onRenewalRequest = onRenewalRequest
                            )
                        }
                    } else {
                        EmptyPage()
                    }
                }

                is Failure -> PriceLockFailedScreen(onRetryClick)
                is Idle -> Unit
            }
        }
    }
}

@Composable
private fun PriceLockCenterShimmer() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Loading shows a single card placeholder, whatever the number of history entries.
        SubscriptionCardShimmer()
    }
}

/**
 * Adds one card per history entry. Tracking a trip does nothing in this list; taps and renewal
 * requests are passed up with the tapped subscription.
 */
private fun LazyListScope.buildHistoryItems(
    evvoDex: PriceLock,
    onSubscriptionClick: (Subscription) -> Unit,
    onRenewalRequest: (Subscription) -> Unit
) {
    items(evvoDex.history) { item ->
        SubscriptionCard(
            item,
            onClick = { onSubscriptionClick(item) },
            onTrackTrip = { },
            onRenewalRequest = { onRenewalRequest(item) }
        )
        // The spacer follows every card, including the last, so the list ends with 12dp of space
        // plus the 16dp bottom padding.
        GalrotixSpacer(SpacerSize.Type12)
    }
}
