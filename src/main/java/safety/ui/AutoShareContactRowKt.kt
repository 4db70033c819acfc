/*
 * Shows one auto-share contact as a full-width selector row. The contact's name is the title and
 * its phone number is a left-to-right description under it, with a profile icon on the leading
 * side. A trailing delete icon sends the contact's id to the caller, and it is hidden while the
 * contact is being removed.
 */
package safety.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.LayoutDirection
import app.theme2.GalrotixTheme as AppTheme2
import row.leading.RowLeadingContent
import safety.ContactUiModel
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.compose.designsystem.components.row.selector.SelectorRowTrailingContent
import designsystem.textframe.TextFrameContent

@Composable
internal fun AutoShareContactRow(
    contact: ContactUiModel,
    onDeleteContactClick: (String) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // The empty lambda is passed as the selector row's second positional argument, so this call
    // gives that slot no behaviour of its own.
    GalrotixSelectorRow(
        textFrameContent = TextFrameContent.TitleAndDescription(
            title = contact.name,
            description = contact.phoneNumber,
            descriptionDirection = LayoutDirection.Ltr
        ),
        {},
        modifier = modifier.fillMaxWidth(),
        trailingContent = if (contact.isRemoving.not()) {
            // Clicking sends contact.id, not the name or number, to onDeleteContactClick, so the
            // caller must look the contact up by id.
            SelectorRowTrailingContent.Icon(
                painter = rememberVectorPainter(image = AppTheme2.icons.outlined.delete),
                tint = AppTheme2.colors.content.primary,
                onClick = { onDeleteContactClick(contact.id) }
            )
        } else {
            // While isRemoving is true the trailing slot is empty, so no second delete can be
            // started from this row until the flag clears.
            SelectorRowTrailingContent.None
        },
        enabled = enabled,
        leadingContent = RowLeadingContent.IconWithBackground.withDefaults(
            AppTheme2.icons.outlined.profile
        )
    )
}
