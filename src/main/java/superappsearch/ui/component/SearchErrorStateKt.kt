/*
 * Renders the centered full-screen error view for search, picking its icon, colors and texts from
 * the Mode it is given. Primary is treated as a connection failure, with a warning icon, negative
 * colors and connection strings. Secondary gets a search icon, neutral colors and the no-results
 * strings. The icon spot, a 16dp gap and a centered paragraph are stacked in a Column with 24dp
 * padding.
 */
package superappsearch.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.theme2.GalrotixTheme

import app.ui.text.GalrotixParagraph
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment

import galrotix.modal.GalrotixModalImage

import superapp.superappsearch.viewmodel.SuperAppSearchViewModel

import taxi.tap30.passenger.feature.superapp.superappsearch.R

/**
 * Shows the full state error view for search screen.
 */

@Composable
fun SearchErrorState(
    errorState: SuperAppSearchViewModel.Mode,
    modifier: Modifier = Modifier
) {
    // Computed once so the colors and both strings follow the same choice; for example, Primary
    // gives true, which selects negative and negativeLight plus the connection title and
    // description.
    val isConnection = errorState is SuperAppSearchViewModel.Mode.Primary
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The when has no else branch, so it compiles only while these two subtypes cover every
        // Mode.
        val icon = when (errorState) {
            is SuperAppSearchViewModel.Mode.Secondary -> GalrotixTheme.icons.filled.search
            is SuperAppSearchViewModel.Mode.Primary -> GalrotixTheme.icons.filled.warn1
        }
        val firstColor = if (isConnection) {
            GalrotixTheme.colors.surface.negative
        } else {
            GalrotixTheme.colors.content.primary
        }
        val secondColor = if (isConnection) {
            GalrotixTheme.colors.surface.negativeLight
        } else {
            GalrotixTheme.colors.surface.secondary
        }
        // Spot(...) builds the image and the trailing () invokes it, which places it in this
        // Column.
        GalrotixModalImage.Spot(
            backgroundSize = 56.dp,
            icon = icon,
            tint = firstColor,
            backgroundColor = secondColor
        )()
        Spacer(Modifier.height(16.dp))
        // Both the title and the description use the isConnection flag, so they always match the
        // icon and colors.
        GalrotixParagraph(
            GalrotixParagraphConfig(
                title = if (isConnection)
                    stringResource(R.string.zaldenor_error_connection_title)
                else
                    stringResource(R.string.zaldenor_error_no_results_title),
                description = if (isConnection)
                    stringResource(R.string.zaldenor_error_connection_description)
                else
                    stringResource(R.string.zaldenor_error_no_results_description),
                layout = TextAlignment.CenterTextAlignment,
            )
        )
    }
}
