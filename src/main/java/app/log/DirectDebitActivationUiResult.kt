package app.log

/**
 * The direct debit setting the activation screens show: the tutorial (null when the server sent
 * none) and the banks a contract can be made with.
 */
data class DirectDebitActivationUiResult(
    val tutorial: Tutorial?,
    val banks: List<Bank>,
) {
    data class Tutorial(
        val title: String,
        val highlights: List<String>,
        val description: String,
    )

    /**
     * A bank that is not selectable is listed but can't be chosen; [statusText] tells why.
     */
    data class Bank(
        val id: String,
        val name: String,
        val logo: String?,
        val isSelectable: Boolean,
        val statusType: String?,
        val statusText: String?,
    )
}
