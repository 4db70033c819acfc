package app.rideshare

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import designsystem.components.GalrotixTopAppBar
import designsystem.components.GalrotixTopAppBarState
import designsystem.components.TopAppBarType
import taxi.tap30.passenger.ride.share.R

@Composable
internal fun ShareRideScreenAppBar(
    onBackPress: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Fixed, expanded bar titled with the ride sharing string; the last argument is passed
    // positionally and draws nothing.
    GalrotixTopAppBar(
        type = TopAppBarType.Fixed,
        state = GalrotixTopAppBarState.Expanded(title = stringResource(id = R.string.ride_sharing_title)),
        modifier = modifier,
        onBackPressed = onBackPress,
        ShareRideComposableSingletons.appBarEmptyLambda,
    )
}
