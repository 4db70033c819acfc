package inbox.ui.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail

internal class InboxMessageDetailProvider : PreviewParameterProvider<InboxMessageDetail> {
    /**
     * The mock message as it is and without an image, so both header layouts are shown.
     */
    override val values: Sequence<InboxMessageDetail>
        get() = InboxMessageDetail.mock.let { mock ->
            sequenceOf(
                mock,
                mock.copy(imageUrl = null),
            )
        }
}
