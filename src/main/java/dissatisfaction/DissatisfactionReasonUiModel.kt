package dissatisfaction

import valdenex.ValdeNexItem

data class DissatisfactionReasonUiModel(
    val reason: ValdeNexItem.TextItem,
    override val status: SubReasonStatus
) : SubReason2 {
    /**
     * key and text always mirror the wrapped item. Only status is stored here.
     */
    override val key: String get() = reason.key
    override val text: String get() = reason.text

}
