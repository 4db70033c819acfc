/*
 * Draws a row whose trailing control also decides how the whole row is described to accessibility
 * services. GalrotixControlRow hands layout to BaseGalrotixRow and copies toggle state and role
 * from the trailing content onto the row's semantics.
 */
package control

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import row.leading.BaseGalrotixRow
import row.leading.RowLeadingContent
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType

/**
 * A compositional control row. The [trailingContent] slot supplies both the row's toggleable
 * semantics and the visual control.
 */
@Composable
public fun GalrotixControlRow(
    textFrameContent: TextFrameContent,
    trailingContent: ControlRowTrailingContent,
    modifier: Modifier = Modifier,
    leadingContent: RowLeadingContent = RowLeadingContent.None,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = false,
    textFrameType: TextFrameType = TextFrameType.Standard,
) {
    // Passing true to semantics merges child semantics into this one node, so the row is announced
    // as a single control.
    BaseGalrotixRow(
        textFrameContent = textFrameContent,
        onClick = onClick,
        modifier = modifier.semantics(true) {
            setToggleableSemantics(trailingContent, this)
        },
        leadingContent = leadingContent,
        textFrameType = textFrameType,
        false,
        showDivider = enabled,
        trailingContent = { trailingContent.Content() },
    )
}

private fun setToggleableSemantics(
    trailingContent: ControlRowTrailingContent,
    semantics: SemanticsPropertyReceiver,
) {
    // A null state leaves toggleableState unset instead of assigning one, so non-toggle trailing
    // content adds no state.
    val toggleableState = trailingContent.toggleableState()
    if (toggleableState != null) semantics.toggleableState = toggleableState

    // Role follows the same rule: only a non-null role is set.
    val role = trailingContent.role()
    if (role != null) semantics.role = role
}
