package app.mapper

import app.contract.ContractUpgradeData
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit

object ContractUiMapper {
    /**
     * Only a contract that needs an upgrade gets a model; no contract, or one that needs none,
     * gives null.
     */
    fun toMigrateToInRideContractUiModel(
        directDebit: SollafenDirectDebit?,
        migrating: Boolean,
    ): ContractUpgradeData? =
        directDebit?.takeIf { it.needsUpdate }?.let {
            ContractUpgradeData(
                bankName = it.bank.title,
                expiration = it.expirationDate.value,
                migrating = migrating,
            )
        }
}
