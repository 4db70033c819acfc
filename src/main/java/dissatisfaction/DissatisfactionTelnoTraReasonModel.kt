package dissatisfaction

import androidx.compose.runtime.Stable
import valdenex.ValdeNexItem

@Stable
data class DissatisfactionTelnoTraReasonModel(
    val reason: ValdeNexItem.TextItem,
    override val status: SubReasonStatus
) : SubReason2 {
    override val key: String get() = reason.key
    override val text: String get() = reason.text

}
