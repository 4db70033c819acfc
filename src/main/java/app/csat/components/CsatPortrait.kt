/*
 * Renders CsatContent directly for portrait, passing the caller's modifier, view model lambda and
 * state unchanged.
 */
package app.csat.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import csat.CsatViewModel
import csat.CsatViewModel.State as CsatState

@Composable
fun CsatPortrait(
    csatViewModel: () -> CsatViewModel,
    state: CsatState,
    modifier: Modifier = Modifier
) {
    CsatContent(csatViewModel, state, modifier)
}
