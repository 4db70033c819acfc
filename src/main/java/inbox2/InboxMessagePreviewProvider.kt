package inbox2

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.resource.Failure
import app.resource.Success
import inbox.viewmodel.InboxViewModel
import taxi.tap30.passenger.feature.inbox.InboxMessage

/**
 * Kotlin form of InboxMessagePreviewProvider.java: three preview states, in this order: a failure, an empty success,
 * and a success with one mock message. Together they cover the error, empty and filled screens.
 */
class InboxMessagePreviewProvider : PreviewParameterProvider<InboxViewModel.State> {
    override val values: Sequence<InboxViewModel.State>
        get() = sequenceOf(
            InboxViewModel.State(Failure(Exception("Test message"), null)),
            InboxViewModel.State(Success(emptyList())),
            InboxViewModel.State(Success(listOf(InboxMessage.mock))),
        )
}
