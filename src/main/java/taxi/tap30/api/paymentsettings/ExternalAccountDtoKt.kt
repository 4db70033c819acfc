/*
 * Builds one domain ExternalWallet per DTO, in list order, with unchanged values.
 */
package taxi.tap30.api.paymentsettings

import taxi.tap30.passenger.domain.entity.ExternalWallet

fun List<ExternalAccountDto>.toExternalWallets() = this.map {
    ExternalWallet(it.id, it.name, it.icon, it.balance, it.balanceText)
}
