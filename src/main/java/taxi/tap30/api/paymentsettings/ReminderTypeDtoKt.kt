/*
 * Converts the wire reminder enum to the domain ReminderType.
 */
package taxi.tap30.api.paymentsettings

import taxi.tap30.passenger.domain.entity.ReminderType

/**
 * There is no else branch, so an unmapped new constant fails compilation.
 */
fun ReminderTypeDto.toReminderType(): ReminderType =
    when (this) {
        ReminderTypeDto.DUE_DATE_REMINDER -> ReminderType.DueDateReminder
        ReminderTypeDto.PENALTY_REMINDER -> ReminderType.PenaltyReminder
    }
