package model

import app.log.DirectDebitActivationUiResult

/**
 * What the direct debit onboarding and bank selection screens show: the tutorial (null when the
 * server sent none) and the banks, at most one of them selected.
 */
data class BankSelectionData(
    val tutorial: DirectDebitInfo?,
    val banks: List<BankItem> = emptyList(),
) {
    data class BankItem(
        val id: String,
        val name: String,
        val logoUrl: String?,
        val isSelectable: Boolean,
        val isSelected: Boolean,
        val statusText: String?,
    )
}

/**
 * No bank starts selected; the user chooses one.
 */
fun DirectDebitActivationUiResult.toUiModel(): BankSelectionData =
    BankSelectionData(
        tutorial = tutorial?.let {
            DirectDebitInfo(
                title = it.title,
                highlights = it.highlights,
                description = it.description,
            )
        },
        banks = banks.map {
            BankSelectionData.BankItem(
                id = it.id,
                name = it.name,
                logoUrl = it.logo,
                isSelectable = it.isSelectable,
                isSelected = false,
                statusText = it.statusText,
            )
        },
    )
