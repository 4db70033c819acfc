package discount

import account2.DiscountCardUiModel
import app.basevm.BaseViewModel2
import app.dispatch.CoroutineDispatcherProvider

/**
 * The discount cards shown together; the view model starts from the state the container provides.
 */
internal data class DiscountCardState(
    val cards: List<DiscountCardUiModel> = emptyList(),
)

internal class DiscountCardViewModel(
    initialState: DiscountCardState,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseViewModel2<DiscountCardState>(initialState, coroutineDispatcherProvider)
