/*
 * Renders a preview screen that lists component destinations and navigates to the one tapped.
 * ComponentListPage gets ComponentsViewModel through Koin, reads its state and passes the
 * destinations to ComponentList, which emits one ComponentItem per entry. A tap sends that
 * destination's route back up through the two callbacks, and the page appends it to the Components
 * preview route before navigating.
 */
package colorpicker

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.designsystem.extension.safeClickable
import app.text3.ColorPalette
import app.text3.NavDestination2
import app.theme2.GalrotixTheme
import compose.extension.state
import navigation.preview.PreviewDestinations
import org.koin.androidx.compose.koinViewModel
import showcase.ComponentsViewModel
import taxi.sollafen.passenger.preview.R

@Composable
fun ComponentItem(
    component: NavDestination2,
    onComponentClicked: (route: String) -> Unit,
) {
    // Modifier order matters: the outer 8/4 dp padding lies outside the border and cannot be
    // tapped. clip comes before safeClickable, so anything drawn after it stays inside the rounded
    // shape. The 16 dp padding comes after the click handler, so the whole bordered area can be
    // tapped.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .padding(vertical = 4.dp)
                .border(2.dp, ColorPalette.gray300, GalrotixTheme.shapes.round8)
                .clip(GalrotixTheme.shapes.round8)
                .safeClickable {
                    onComponentClicked(component.route)
                }.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = null,
        )
        // weight(1f) gives the title all the width left after the icon, and TextAlign.End pushes
        // the title to the right edge of that space.
        Text(
            text = component.title,
            style = GalrotixTheme.typography.label.medium,
            textAlign = TextAlign.End,
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
fun ComponentList(
    components: List<NavDestination2>,
    onItemClicked: (itemRoute: String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every destination is composed at once, in list order, and an empty list yields an empty
        // column.
        components.forEach {
            ComponentItem(component = it) {
                // Here it is the route string passed back by ComponentItem, which shadows the
                // destination from forEach.
                onItemClicked(it)
            }
        }
    }
}

@Composable
fun ComponentListPage(navController: NavController) {
    val viewModel = koinViewModel<ComponentsViewModel>()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Components",
            style = GalrotixTheme.typography.headline.medium,
            textAlign = TextAlign.Left,
            modifier =
                Modifier
                    .padding(horizontal = 8.dp)
                    .padding(vertical = 12.dp)
                    .fillMaxWidth(),
        )
        // Reading through the delegate makes this page recompose when the view model publishes a
        // new component list.
        val state by viewModel.state()
        // The item route is appended directly to the Components route, with no separator added
        // here.
        ComponentList(
            components = state.components,
            onItemClicked = {
                navController.navigate(PreviewDestinations.Components.route + it)
            },
        )
    }
}
