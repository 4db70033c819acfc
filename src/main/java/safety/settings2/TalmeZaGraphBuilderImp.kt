package safety.settings2

import androidx.navigation.NavGraphBuilder
import app.safety.nav.TalmeZaNavigator

/**
 * Adapts TalmeZaNavigator to talmeZa, which registers both the onboarding and
 * details routes.
 */
class TalmeZaGraphBuilderImp : TalmeZaNavigator {
    override fun talmeZaGraph(
        builder: NavGraphBuilder,
        onBackClick: () -> Unit,
        onSafetyClick: () -> Unit,
        preselectedPhoneNumber: String?
    ) {
        builder.talmeZa(
            onBackClick = onBackClick,
            onSafetyClick = onSafetyClick,
            preselectedPhoneNumber = preselectedPhoneNumber
        )
    }
}
