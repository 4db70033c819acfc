/*
 * Converts the contract payload into the domain Contract. Scalar fields are copied unchanged,
 * while recharge, penalty, provider details and health are rebuilt as domain objects. JvmName
 * fixes the name of the Java facade class.
 */
@file:JvmName("ContractDtoKt")

package taxi.tap30.api.paymentsettings

import taxi.tap30.passenger.domain.entity.Contract
import taxi.tap30.passenger.domain.entity.Penalty
import taxi.tap30.passenger.domain.entity.PenaltyRecord
import taxi.tap30.passenger.domain.entity.Recharge

// Falls back to "enabled unless there is no positive debt" when the server sends no flag.
private fun ContractDto.settlementEnabled(): Boolean =
	settlementEnabled ?: (debt?.let { it > 0 } ?: true)

/**
 * settlementEnabled comes from the helper above: when no flag is sent, debt 500 gives true, debt 0
 * gives false and a null debt gives true.
 */
fun ContractDto.toContract(): Contract {
	// Recharge is always built, and its optional reminders stay null when absent. A present
	// penalty has each record copied into a PenaltyRecord of amount and title.
	return Contract(
		recharge = Recharge(
			reminder = recharge.reminder?.toReminderType(),
			fullPageReminder = recharge.fullPageReminder?.toFullReminderType(),
			amount = recharge.amount,
			settlementReminder = recharge.settlementReminder?.toSettlementReminder(),
			canPayEarly = recharge.canPayEarly,
			isOverdue = recharge.isOverDue
		),
		balance = balance,
		threshold = threshold,
		debt = debt,
		dueDate = dueDate,
		provider = provider,
		penalty = penalty?.let { Penalty(it.policyText, it.records.map { record -> PenaltyRecord(record.amount, record.title) }, it.amount) },
		providerDetails = providerDetails.toProviderDetails(),
		settlementEnabled = settlementEnabled(),
		canSwitch = canSwitch,
		providerHealth = providerHealth?.toProviderHealth()
	)
}

fun ContractDto.DetailsDto.toProviderDetails(): Contract.Details {
	return Contract.Details(
		title = title,
		titleFa = titleFa,
		description = description,
		iconUrl = iconUrl,
		overlayIcon = overlayIcon,
		profileCardIcon = profileCardIcon
	)
}
