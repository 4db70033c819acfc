/*
 * Renders the CSAT screen for landscape as a Row of two equal-weight boxes, with the shared
 * CsatContent in the right box. The view model stays a provider lambda and is passed through with
 * the state.
 */
package app.csat.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import csat.CsatViewModel
import csat.CsatViewModel.State as CsatState

@Composable
fun CsatLandscape(
    csatViewModel: () -> CsatViewModel,
    state: CsatState,
    modifier: Modifier = Modifier
) {
    // The caller's modifier sizes only the Row; each box starts from a fresh Modifier, so 1f
    // weights split the width evenly.
    Row(
        modifier = modifier ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Empty left half keeps the content in the right half of the screen
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            CsatContent(csatViewModel, state)
        }
    }
}
