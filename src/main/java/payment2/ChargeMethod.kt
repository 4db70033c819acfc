/*
 * Describes one payment method; balance, icon, description, walletName, badge and health are
 * nullable and may be absent.
 */
package payment2

import taxi.tap30.passenger.domain.entity.ProviderHealth

data class ChargeMethod(
    val type: String,
    val id: String,
    val title: String,
    val description: String?,
    val icon: String?,
    val balance: Long?,
    val walletName: String?,
    val badge: Badge?,
    val isDisabled: Boolean,
    val health: ProviderHealth?
) {
    /**
     * Pairs a required label text with a MessageSeverity level.
     */
    data class Badge(val text: String, val variant: MessageSeverity)
}
