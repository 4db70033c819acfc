package payment

import payment2.WalletItemType

/**
 * Refreshes the payment settings from the server; include names the optional parts
 * (e.g. Promotion) to fetch as well.
 */
interface FetchPaymentSettingUseCase {
    fun execute(include: Set<WalletItemType> = emptySet())
}
