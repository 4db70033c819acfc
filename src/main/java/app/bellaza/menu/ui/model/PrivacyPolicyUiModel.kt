package app.bellaza.menu.ui.model

import androidx.compose.runtime.Immutable
import app.resource.PolicySection
import app.resource.PrivacyPolicy
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The privacy policy page: its sections in the order the static resource gives them.
 */
@Immutable
data class PrivacyPolicyUiModel(
    val sections: ImmutableList<PolicySection>?,
)

fun PrivacyPolicy.toPrivacyPolicyUiModel(): PrivacyPolicyUiModel =
    PrivacyPolicyUiModel(sections = sections.toImmutableList())
