package dissatisfaction

/**
 * A reason shown as a chip: its key, its text and its selection status.
 */
interface SubReason2 {
    val key: String
    val text: String
    val status: SubReasonStatus
}
