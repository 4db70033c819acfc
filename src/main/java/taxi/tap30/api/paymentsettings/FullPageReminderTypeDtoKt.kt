/*
 * Maps each reminder DTO constant one-to-one, and the when expression covers every constant
 * without an else branch.
 */
package taxi.tap30.api.paymentsettings

import taxi.tap30.passenger.domain.entity.FullPageReminderType

fun FullPageReminderTypeDto.toFullReminderType() = when (this) {
    FullPageReminderTypeDto.FULL_PAGE_REMINDER -> FullPageReminderType.FullPageReminder
    FullPageReminderTypeDto.FULL_PAGE_BLOCK -> FullPageReminderType.FullPageBlock
}
