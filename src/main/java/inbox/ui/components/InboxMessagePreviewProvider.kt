/*
 * Supplies four preview variants of the shared inbox message mock, one for each combination of the
 * seen and isImportant flags, for the item composable's preview.
 */
package inbox.ui.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import taxi.tap30.passenger.feature.inbox.InboxMessage

internal class InboxMessagePreviewProvider : PreviewParameterProvider<InboxMessage> {
    override val values: Sequence<InboxMessage>
        get() = InboxMessage.mock.let { mock ->
            sequenceOf(
                mock,
                mock.copy(isImportant = true),
                mock.copy(seen = true),
                mock.copy(seen = true, isImportant = true)
            )
        }
}
