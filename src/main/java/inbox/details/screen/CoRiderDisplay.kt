package inbox.details.screen

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.resource.Failure
import app.resource.Loading
import app.resource.Success
import inbox.ui.components.InboxMessageDetailProvider
import inbox.viewmodel.InboxDetailsViewModel

/**
 * Preview states of the inbox message details screen: loading, failed, and each mock message
 * loaded.
 */
internal class CoRiderDisplay : PreviewParameterProvider<InboxDetailsViewModel.State> {
    override val values: Sequence<InboxDetailsViewModel.State>
        get() = sequenceOf(
            InboxDetailsViewModel.State(messages = Loading),
            InboxDetailsViewModel.State(messages = Failure(Exception())),
        ) + InboxMessageDetailProvider().values.map { InboxDetailsViewModel.State(messages = Success(it)) }
}
