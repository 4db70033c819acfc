package app.bnpl.ui

/**
 * Built by ContractSettings.toUiModel(); providers keep the order of the source list.
 */
data class AlvoRaUiModel(
    val title: String,
    val description: String,
    val providers: List<BnplProviderUiModel>
)
