package app.safety.onboarding2

import androidx.compose.runtime.Composable
import app.resource.Loading
import model.TalmeZaContent
import safety.onboarding.TalmeZaViewModel

/**
 * Preview only: both content fields are null and every callback is a no-op, in the Loading state.
 */
@Composable
private fun TalmeZaScreenPreview() {
    PassengerPreviewTheme {
        TalmeZaScaffold(
            TalmeZaViewModel.State(Loading, TalmeZaContent(null, null)),
            { },
            { },
            { },
            { },
            { _, _ -> },
            { },
        )
    }
}
