/*
 * Holds a reminder's title, body text and type key, and offers one sample instance.
 */
package taxi.tap30.passenger.domain.entity

data class Reminder(
    val title: String,
    val text: String,
    val key: ReminderType
) {
    companion object {
        /**
         * Sample reminder of type DueDateReminder with fixed title and text.
         */
        val fixture = Reminder(
            title = "پایان تاریخ اعتبار",
            text = "جهت استفاده مجدد از سرویس اعتباری و جلوگیری از جریمه دیرکرد، بدهی خود را تسویه کنید.",
            key = ReminderType.DueDateReminder
        )
    }
}
