package app.contract

import androidx.compose.runtime.Immutable

/**
 * What the contract upgrade (migration) screen shows: the contract's bank, its expiration in epoch
 * milliseconds, and whether a migration request is in flight.
 */
@Immutable
data class ContractUpgradeData(
    val bankName: String,
    val expiration: Long,
    val migrating: Boolean,
)
