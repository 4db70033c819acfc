/*
 * Copies the settlement reminder DTO into the domain type.
 */
package taxi.tap30.api.paymentsettings

import taxi.tap30.passenger.domain.entity.SettlementReminder

fun SettlementReminderDto.toSettlementReminder(): SettlementReminder =
    SettlementReminder(dueDateGapDays, title, description)
