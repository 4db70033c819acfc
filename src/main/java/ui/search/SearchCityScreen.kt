/*
 * Shows the city search screen inside the old passenger theme: it resolves a SearchCityViewModel
 * through Koin with the current location as its parameter, then lays a back button over the search
 * page. Clicking a city runs the caller's item callback, asks the map to move to that city's
 * camera position, and logs the click on the view model. Back presses from the toolbar button and
 * from the system back handler both go to the same onBackPressed callback.
 */
package ui.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.compose.toolbar.ToolbarBackButton
import app.search.SearchCityViewModel
import app.theme2.GalrotixTheme
import app.ui.theme.PassengerOldTheme
import compose.extension.state
import com.zalrerex.cartographer.LatLng
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.parametersOf
import ridepreview.search.SearchCityPage
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.riderequest.R
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
fun SearchCityScreen(
    currentLocation: LatLng, onItemClicked: () -> Unit,
    animateMapToLocation: (LatLng) -> Unit,
    canHandleBack: () -> Boolean,
    onBackPressed: () -> Unit
) {
    PassengerOldTheme {
        // Kept as a lambda because the Koin resolver below takes a parameters definition rather
        // than already built parameters.
        val parameters = { parametersOf(currentLocation) }
        // Fails at once with this message when no owner is present in composition, since the view
        // model needs a store to be kept in.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val viewModel: SearchCityViewModel = resolveViewModel(
            SearchCityViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            defaultExtras(viewModelStoreOwner),
            null,
            currentKoinScope(),
            parameters
        )

        Box(modifier = Modifier.fillMaxSize()) {
            val padding = GalrotixTheme.paddings.padding8

            ToolbarBackButton(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .statusBarsPadding()
                    .padding(
                        start = GalrotixTheme.paddings.padding16,
                        top = padding,
                    ),
                tint = GalrotixTheme.colors.content.primary,
                contentDescription = stringResource(id = R.string.navigate_back_content_description),
                isEnabled = true,
                onBackPressed = onBackPressed
            )

            val state = viewModel.state().value

            SearchCityPage(state = state, onCityItemClicked = {
                onItemClicked()
                animateMapToLocation(it.item.camera.toLatLng())
                viewModel.logCitySearchItemClicked()
            }, onQueryUpdated = viewModel::searchQueryUpdated)
        }

        // canHandleBack is called only while composing, so the enabled flag is not re-checked
        // between recompositions.
        BackHandler(enabled = canHandleBack(), onBack = onBackPressed)
    }
}
