/*
 * Renders a developer panel for editing the light and dark map style URLs and a route style URL.
 * Each text field shows a value read from the view model's state and sends every edit back through
 * a matching change method, so what is displayed always comes back from the view model. The bottom
 * button calls confirmChangesClicked. The view model is resolved through Koin against the nearest
 * ViewModelStoreOwner, so one instance is reused across recompositions.
 */
package j5

import app.ui.viewmodel.state
import org.koin.compose.currentKoinScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.ui.textfield.CalbevanTextField
import app.shapes.CalbevanTheme
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import app.size.ButtonIconStyle
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel

@Composable
fun MapDevelopersPanelScreen(modifier: Modifier = Modifier) {
    // Resolve the view model from the current Koin scope
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val extras = defaultExtras(viewModelStoreOwner)
    val koinScope = currentKoinScope()
    // Passing the owner's viewModelStore keeps the resolved instance cached there. Later
    // recompositions then get the same view model back instead of a fresh one.
    val viewModel = resolveViewModel(
        MapDevelopersPanelViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        koinScope,
        null
    )
    // The delegated read ties this composable to the State returned by state(), so each new view
    // state recomposes the fields with current values.
    val viewState by viewModel.state()
    Column(
        modifier = modifier
            .wrapContentSize()
            .padding(horizontal = CalbevanTheme.paddings.p8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "نقشه",
            modifier = Modifier
                .padding(horizontal = CalbevanTheme.paddings.p8),
            style = CalbevanTheme.typography.label.large,
            color = CalbevanTheme.colors.content.primary
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "Map Light Style Url",
            modifier = Modifier
                .padding(horizontal = CalbevanTheme.paddings.p8),
            style = CalbevanTheme.typography.label.medium,
            color = CalbevanTheme.colors.content.primary
        )
        Spacer(modifier = Modifier.height(4.dp))
        // A null mapStyleTheme is shown as an empty field. The field is controlled: typed text
        // only appears if mapLightStyleUrlChanged leads to a new state holding it.
        CalbevanTextField(
            value = viewState.mapStyleTheme?.light ?: "",
            onValueChange = {
                viewModel.mapLightStyleUrlChanged(it)
            },
            modifier = Modifier
                .padding(horizontal = CalbevanTheme.paddings.p16, vertical = CalbevanTheme.paddings.p12),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "Map Dark Style Url",
            modifier = Modifier
                .padding(horizontal = CalbevanTheme.paddings.p8),
            style = CalbevanTheme.typography.label.medium,
            color = CalbevanTheme.colors.content.primary
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Follows the same controlled pattern as the light field, with the same empty-text
        // fallback when mapStyleTheme is null.
        CalbevanTextField(
            value = viewState.mapStyleTheme?.dark ?: "",
            onValueChange = {
                viewModel.mapDarkStyleUrlChanged(it)
            },
            modifier = Modifier
                .padding(horizontal = CalbevanTheme.paddings.p16, vertical = CalbevanTheme.paddings.p12),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "Route Style Url",
            modifier = Modifier
                .padding(horizontal = CalbevanTheme.paddings.p8),
            style = CalbevanTheme.typography.label.medium,
            color = CalbevanTheme.colors.content.primary
        )
        Spacer(modifier = Modifier.height(4.dp))
        // routeStyleUrl is read without a fallback, so the state supplies it as a non-null string.
        CalbevanTextField(
            value = viewState.routeStyleUrl,
            onValueChange = {
                viewModel.routeStyleUrlChanged(it)
            },
            modifier = Modifier
                .padding(horizontal = CalbevanTheme.paddings.p16, vertical = CalbevanTheme.paddings.p12),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Fills the width and centres its content, which places the single button in the middle of
        // the panel.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Edits are only forwarded while typing. Applying them is left to
            // confirmChangesClicked, and nothing in this composable checks that the URLs are well
            // formed.
            CalbevanButton(
                onClick = {
                    viewModel.confirmChangesClicked()
                },
                type = ButtonType.Primary,
                size = SizeLevel.Medium,
                buttonContent = ButtonIconStyle.PillIconStyle(
                    title = "اعمال تغییرات نقشه",
                ),
                modifier = Modifier

            )
        }
    }
}
