/*
 * Shows a city search panel that slides up over the screen when the view model state marks the
 * page Visible. The user types a query, and each edit goes out through searchQueryUpdated. The
 * caller is expected to pass back a new State, whose cities resource decides the list. A Success
 * with items shows one row per city, and an empty Success shows a not-found message. Any other
 * resource state shows shimmer placeholders. Tapping a row hands the whole item, formatted
 * distance included, to onSearchCityItemClicked.
 */
package ridepreview.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import app.designsystem.extension.testTag
import app.search.SearchCityViewModel
import app.search.model.SearchCityItemWithFormattedDistance
import app.search.model.SearchCityPageState
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.boldTitle
import app.ui.theme.cardTitle
import compose.extension.slideUpEnter
import taxi.tap30.passenger.feature.ridepreview.R

/**
 * Stateless apart from remembered UI objects: all data comes from searchCityViewModelState, and
 * all user actions leave through the two callbacks.
 */
@Composable
fun SearchCityPage(
    searchCityViewModelState: SearchCityViewModel.State,
    onSearchCityItemClicked: (SearchCityItemWithFormattedDistance) -> Unit,
    searchQueryUpdated: (String) -> Unit
) {

    // The remember key is the page state, so the flag is recomputed only when that state changes
    // and is never written elsewhere. Only SearchCityPageState.Visible shows the panel; every
    // other value hides it.
    val isSearchCityVisible by remember(searchCityViewModelState.searchCityPageState) {
        mutableStateOf(searchCityViewModelState.searchCityPageState == SearchCityPageState.Visible)
    }

    // Copying the resource into a local val lets the is Success check below smart-cast it, so its
    // data can be read.
    val cities: Resource<List<SearchCityItemWithFormattedDistance>> = searchCityViewModelState.cities

    // Only an enter transition is given, so hiding uses AnimatedVisibility's default exit.
    AnimatedVisibility(
        visible = isSearchCityVisible,
        enter = slideUpEnter()
    ) {
        val interactionSource = remember { MutableInteractionSource() }

        // The panel starts 88dp below the top with white rounded top corners. The clickable with
        // no indication and an empty onClick consumes taps on the panel's empty areas, so they do
        // nothing visible instead of reaching content behind it.
        Box(
            Modifier
                .fillMaxSize()
                .padding(top = 88.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        topStart = 20.dp,
                        topEnd = 20.dp
                    )
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {}
                )
        ) {
            // This source shadows the panel's one above and is handed only to the text field, so
            // field interactions stay apart from the panel's click handling.
            val interactionSource = remember {
                MutableInteractionSource()
            }
            // Attached to the text field through focusRequester below.
            val focusRequester = remember {
                FocusRequester()
            }
            // Used by the keyboard actions to drop focus from the field.
            val focusManager = LocalFocusManager.current

            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = stringResource(R.string.search_city),
                    modifier = Modifier
                        .width(450.dp)
                        .height(68.dp)
                        .padding(top = 24.dp, start = 20.dp, end = 20.dp),
                    color = MaterialTheme.colors.boldTitle,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.cardTitle
                )

                Spacer(modifier = Modifier.height(8.dp))

                Row(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight gives the search pill all the width of the outer Row. Clip comes
                    // before background so the tertiary colour is drawn in the pill shape, and the
                    // end padding comes after it so the colour still fills behind the icon's
                    // margin.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .clip(GalrotixTheme.shapes.pill)
                            .height(52.dp)
                            .background(GalrotixTheme.colors.surface.tertiary)
                            .padding(end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The field reports every edit straight to searchQueryUpdated. Any IME
                        // action, such as search or done, only clears focus with force set to
                        // true, which closes the keyboard without sending anything extra. The test
                        // tag lets UI tests find the field.
                        SearchTextField(
                            Modifier
                                .testTag("SEARCH_CITY_TEXT_FIELD")
                                .fillMaxWidth()
                                .focusRequester(focusRequester)
                                .padding(vertical = 16.dp),
                            "",
                            stringResource(R.string.search_city_placeholder),
                            {
                                searchQueryUpdated(it)
                            },
                            KeyboardActions(
                                onAny = {
                                    focusManager.clearFocus(true)
                                }
                            ),
                            interactionSource
                        ) {
                            // A null contentDescription marks the icon as decorative for
                            // accessibility services.
                            Icon(Icons.Default.Search, contentDescription = null)
                        }
                    }
                }
                Spacer(modifier = Modifier.height(40.dp))

                // This is a plain scrolling Column rather than a lazy list, so every result row is
                // composed at once.
                Column(
                    Modifier.verticalScroll(
                        rememberScrollState()
                    ),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Example: Success(emptyList()) shows the not-found view, Success with two
                    // cities shows two rows, and Idle or any other non-Success resource falls to
                    // the shimmer branch.
                    when (cities) {
                        is Success -> {
                            if (cities.data.isEmpty())
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                ) {

                                    // Centered inside a Box so the message sits in the middle of
                                    // the results area.
                                    NotFoundSearchResult(

                                        modifier = Modifier.align(Alignment.Center)
                                    )
                                }
                            else
                                cities.data.forEach { city ->

                                    SearchItem(
                                        title = city.item.cityName,
                                        subtitle = city.item.provinceName,
                                        imageUrl = null,
                                        distance = city.distance,
                                        query = null,
                                        onClick = {
                                            onSearchCityItemClicked(city)
                                        }
                                    )
                                    // Added after every row, the last one included, to match the
                                    // spacing of the shimmer list.
                                    Spacer(modifier = Modifier.size(8.dp))
                                }
                        }

                        else -> {
                            // 1..10 is inclusive, so exactly ten shimmer rows are drawn, each with
                            // the same 8dp gap as real results.
                            for (i in 1..10) {
                                SearchItemShimmer()
                                Spacer(modifier = Modifier.size(8.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Design-time preview with no-op callbacks; what it draws depends on the defaults State gives
 * besides the Idle resource.
 */
@Preview
@Composable
fun SearchCityPagePreview() {
    // The preview theme is given LocalNavigation so the composition has the navigation local the
    // page's theme pieces read.
    PassengerOldPreviewTheme(LocalNavigation) {
        SearchCityPage(
            SearchCityViewModel.State(Idle),
            { },
            { _ -> }
        )

    }
}
