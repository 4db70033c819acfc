package navigation2

/** Arguments of the inbox message details screen. */
data class InboxMessageDetailsArgs(
    val messageId: String,
) {
    companion object
}
