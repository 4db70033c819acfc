/*
 * Plain data holder that supplies the key, text and status SubReason2 declares.
 */
package dissatisfaction

internal data class SubReasonUiModel(
    override val key: String,
    override val text: String,
    override val status: SubReasonStatus,
) : SubReason2
