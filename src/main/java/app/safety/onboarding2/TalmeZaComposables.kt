package app.safety.onboarding2

import androidx.compose.runtime.Composable
import app.resource.Loading
import app.theme2.PassengerPreviewTheme
import safety.onboarding.TalmeZaViewModel
import talmeza.TalmeZaProgressUiModel

/**
 * Preview only: both content fields are null and every callback is a no-op, in the Loading state.
 */
@Composable
private fun TalmeZaScreenPreview() {
    PassengerPreviewTheme {
        TalmeZaScaffold(
            TalmeZaViewModel.State(Loading, TalmeZaProgressUiModel(null, null)),
            { },
            { },
            { },
            { },
            { _, _ -> },
            { },
        )
    }
}
